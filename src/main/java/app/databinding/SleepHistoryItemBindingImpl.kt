/*
 * Binds one sleep-history row to a CyrorenSleepDateUiItem and forwards header clicks to a
 * SleepHistoryViewModel. The item is registered as local field 0, and its statusIconRes and
 * expanded observables as fields 1 and 2. Their BR._all changes, like the setters, OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then updates
 * the bars, date title, badge, footer, icon and header background whose masks match. Click
 * tracking and text styling happen only on the full pass that invalidateAll schedules.
 */
package app.databinding

import com.lanletix.tooltipdialog.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.sleep.history.IntervalSource
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindBackground
import app.ui.binding.bindBadgeCount
import app.ui.binding.bindImageResource
import app.util.StringUtils
import com.galrario.features.sleep.history.SleepHistoryViewModel
import com.galrario.util.VerticalProgressView
import java.time.LocalDate
import java.util.Locale

class SleepHistoryItemBindingImpl : ContentBaseBinding, ItemClickCallback {
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x10
     * before any bind runs.
     */
    private var mDirtyFlags: Long = -0x1
    val clickListener: ClickListener

    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * These are indices into the 11-slot array built by mapBindings. Slot 0 is the root
     * ConstraintLayout, which is tagged below but not kept in a field.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[/*extraInspireIndicator=*/6] as ImageView,
        bindings[/*dataInspireIndicator=*/3] as VerticalProgressView,
        bindings[/*dataCyrorenIndicator=*/4] as VerticalProgressView,
        bindings[/*containerHeader=*/1] as ConstraintLayout,
        bindings[/*titleText=*/5] as TextView,
        bindings[/*subTitleText=*/7] as TextView,
        bindings[/*footerText=*/2] as TextView
    ) {
        // The check runs up front because the full pass calls mBindingComponent.analyticsAdapter.
        ensureBindingComponentIsNotNull(
            ClickTracker::class.java
        )
        (primaryView as ImageView).setTag(null)
        (secondaryView as VerticalProgressView).setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (mExtraView as VerticalProgressView).setTag(null)
        (mHeaderView as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        footerText.setTag(null)
        setRootTag(root)
        // This is assigned before invalidateAll because the full pass hands it to
        // analyticsAdapter.track for the header. It is built with this binding as its
        // ItemClickCallback.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Ids match the updateRegistration calls: 0 is the item (bit 0x1), 1 its status icon (0x2) and
     * 2 its expanded flag (0x4). Only BR._all changes set a bit.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSleepItem(obj, fieldId)
            1 -> return onChangeSleepItemStatusIcon(obj, fieldId)
            2 -> return onChangeSleepItemExpanded(obj, fieldId)
        }
        return false
    }

    private fun onChangeSleepItem(sleepItem: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x1L)
            }
            return true
        }
        return false
    }

    private fun onChangeSleepItemStatusIcon(statusIcon: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x2L)
            }
            return true
        }
        return false
    }

    private fun onChangeSleepItemExpanded(expanded: Any?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 0x4L)
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is in none of the masks in executeBindings, so a new click target changes no views.
     * onItemClick reads mEnabledFlag when the click happens.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (41 == variableId) {
            val sleepItem = value as CyrorenSleepDateUiItem?
            updateRegistration(0, sleepItem)
            mConnectionState = sleepItem
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(41)
            super.requestRebind()
        } else if (34 == variableId) {
            mEnabledFlag = value as IntervalSource?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(34)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var showCyroren = false
        var inspireProgress = 0
        var subtitleValue = 0
        var showInspire = false
        var cyrorenProgress = 0
        var showTitle = false
        var inspireColor = 0
        var sleepDate: LocalDate? = null
        var cyrorenColor = 0
        var statusIconGetValue: Int = 0
        var sleepItemExpandedGet: Boolean = false
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val sleepItem = mConnectionState as CyrorenSleepDateUiItem?
        if ((dirtyFlags and 0x17L) != 0L) {
            // With a null item every value keeps its default (false, 0, null), so both bars and
            // the title hide and the title text becomes empty.
            if ((dirtyFlags and 0x11L) != 0L && sleepItem != null) {
                // Cyroren shows only while Inspire is inactive, and then either when Cyroren is
                // active or when neither source is active and there is data.
                showCyroren = (sleepItem.isCyrorenActive() ||
                        !sleepItem.isCyrorenActive() && !sleepItem.isInspireActive() && !sleepItem.noData) &&
                        !sleepItem.isInspireActive()
                inspireProgress = sleepItem.inspireProgress
                subtitleValue = sleepItem.scoreLevel
                // Inspire shows when it is active or when neither source is active. So with
                // neither active and data present both bars show, and with neither active and
                // noData only Inspire shows.
                showInspire = sleepItem.isInspireActive() ||
                        !sleepItem.isCyrorenActive() && !sleepItem.isInspireActive()
                cyrorenProgress = sleepItem.cyrorenProgress
                showTitle = sleepItem.showTitle
                inspireColor = sleepItem.inspireColor
                sleepDate = sleepItem.endDate
                cyrorenColor = sleepItem.cyrorenColor
            }

            if ((dirtyFlags and 0x13L) != 0L) {
                val statusIcon = sleepItem?.statusIconRes
                updateRegistration(1, statusIcon)
                // safeUnbox yields 0 when the item or the observable value is null.
                statusIconGetValue = safeUnbox(statusIcon?.get())
            }
            if ((dirtyFlags and 0x15L) != 0L) {
                val sleepItemExpanded = sleepItem?.expanded
                updateRegistration(2, sleepItemExpanded)
                sleepItemExpandedGet = sleepItemExpanded?.get() ?: false
            }
        }

        if ((dirtyFlags and 0x13L) != 0L) {
            bindImageResource((primaryView as ImageView), statusIconGetValue)
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            (secondaryView as VerticalProgressView).verticalIndicatorColor = inspireColor
            (secondaryView as VerticalProgressView).verticalIndicatorProgress = inspireProgress.toFloat()
            ConnectionViewBindings.setVisibleOrGone((secondaryView as VerticalProgressView), showInspire)
            (mExtraView as VerticalProgressView).verticalIndicatorColor = cyrorenColor
            (mExtraView as VerticalProgressView).verticalIndicatorProgress = cyrorenProgress.toFloat()
            ConnectionViewBindings.setVisibleOrGone((mExtraView as VerticalProgressView), showCyroren)

            // Two-letter weekday followed by the day of month, e.g. "Mo 12"
            val date = sleepDate
            val dayName = date?.dayOfWeek?.name ?: ""
            // Example: WEDNESDAY becomes "WE", then "we", then "We".
            var shortDay: String? = dayName.take(2).lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
            // Only the empty name that comes from a null date is this short, and for a null date
            // the title line writes an empty string anyway.
            if (dayName.length < 2) {
                shortDay = null
            }
            titleText.text = if (date == null) "" else (shortDay ?: "") + " " + date.dayOfMonth
            ConnectionViewBindings.setVisibleOrGone(titleText, showTitle)
            bindBadgeCount(subtitleText, subtitleValue, true)

            val footerView = footerText
            // A null item leaves the footer with whatever text it already had.
            if (sleepItem != null) {
                val format = footerView.context.getString(R.string.health_summary_binding_hour_format)
                footerView.text = String.format(format, StringUtils.formatValue(sleepItem.hoursSlept.toString()))
            }
        }

        if ((dirtyFlags and 0x15L) != 0L) {
            // The background follows the expanded observable, which is false when it or the item
            // is null.
            bindBackground((mHeaderView as ConstraintLayout), sleepItemExpandedGet)
        }
        // Runs only after invalidateAll (0x10). It attaches click tracking to the header and sets
        // small paragraph text on the three labels, none of which depends on the item.
        if ((dirtyFlags and 0x10L) != 0L) {
            mBindingComponent.analyticsAdapter.track((mHeaderView as ConstraintLayout), null, clickListener)
            val style = TextAppearance.ParagraphSmall
            ConnectionViewBindings.applyTextAppearance(titleText, style)
            ConnectionViewBindings.applyTextAppearance(subtitleText, style)
            ConnectionViewBindings.applyTextAppearance(footerText, style)
        }
    }

    /**
     * Clicks are ignored until both variables are set. The IntervalSource given as variable 34
     * must be a SleepHistoryViewModel, or the cast throws ClassCastException.
     */
    override fun onItemClick(position: Int, view: View?) {
        val listener = mEnabledFlag
        val item = mConnectionState as CyrorenSleepDateUiItem?
        if (listener != null && item != null) {
            (listener as SleepHistoryViewModel).onDateSelected(item.endDate)
        }
    }

    companion object {
        /**
         * Maps three layout ids to slots 8 to 10 of the 11-slot array that mapBindings fills in
         * the public constructor.
         */
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.text_only_binding_2, 8)
            sViewsWithIds.put(R.id.sleep_history_item_binding_impl, 9)
            sViewsWithIds.put(R.id.text_only_binding, 10)
        }
    }
}
