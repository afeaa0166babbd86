/*
 * Binds a sleep summary item to a dashboard layout of two donuts, a progress bar, a message view,
 * a badge and three text views, and sends their clicks to a TooltipView. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose mask matches. Each nested
 * observable of the status item is registered in its own slot from 0 to 6 through
 * updateRegistration, and onFieldChange maps each slot to one dirty bit. Clicks pass through four
 * ClickListener instances to onItemClick by source id.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.futured.donut.DonutProgressView
import app.message.ui.MessageUiItem
import app.rating.BadgeUiItem
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.bindDonutChart
import app.ui.binding.bindDonutWithMargins
import app.ui.binding.formatWithValue
import app.util.DateTimeUtils
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.uiComponents.badge.BadgeView
import com.galrario.uiComponents.progress.InspireDotProgressBar
import com.galrario.uiComponents.cyroren.message.MessageView
import java.time.LocalTime

/**
 * The bindings array comes from mapBindings in tag order, so each index passed to the superclass
 * must match the view at that position in the layout. Index 0 is the root ConstraintLayout, which
 * the superclass does not receive and init handles directly.
 */
@Suppress("UNCHECKED_CAST")
class HealthSummaryBinding private constructor(component: DataBindingComponent, root: View, bindings: Array<Any?>) :
    DashboardBinding(component, root, bindings[4] as InspireDotProgressBar, bindings[10] as ImageView, bindings[1] as DonutProgressView, bindings[6] as MessageView, bindings[2] as DonutProgressView, bindings[7] as ConstraintLayout, bindings[9] as BadgeView, bindings[8] as TextView, bindings[3] as TextView, bindings[5] as TextView), ItemClickCallback  {

    /**
     * Asks mapBindings for 11 views from root, which is the size the private constructor indexes
     * into (0 through 10).
     */
    constructor(component: DataBindingComponent, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, null))

    /**
     * Bit map of pending work: 0x1 status field, 0x2 status item, 0x4 tendency, 0x8 info banner,
     * 0x10 hasNotes, 0x20 hasRecords, 0x40 score rating, 0x80 view model and 0x100 full rebind.
     * Starting at -1 sets every bit, but init replaces the value through invalidateAll.
     */
    var mDirtyFlags: Long = -1L


    /**
     * Ids 1 to 4 are the ones given to the ClickListener fields in init; 1 and 2 both reach
     * onViewAttached, 3 and 4 both reach onSleepSummaryClicked, and a null viewModel makes the click a no-op.
     */
    override fun onItemClick(_sourceId: Int, callbackArg1: View?) {
        val viewModel = this.mViewModel
        when (_sourceId) {
            1 -> viewModel?.onViewAttached(callbackArg1)
            2 -> viewModel?.onViewAttached(callbackArg1)
            3 -> viewModel?.onSleepSummaryClicked()
            4 -> viewModel?.onSleepSummaryClicked()
        }
    }

    /**
     * Reports pending work while any dirty bit is set, reading under the same lock that the
     * setters and executeBindings use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Sets only the 0x100 bit, which every mask in executeBindings includes. The next pass
     * therefore rebuilds all views and also reapplies the click tracking and text appearances that
     * run on that bit alone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Only variable ids 41 and 68 are accepted. Any other id returns false, so the caller knows
     * the variable was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            41 ->
                setStatus(variable as ObservableField<CyrorenSleepDateUiItem>?)

            68 ->
                setViewModel(variable as TooltipView?)

            else ->
                variableSet = false
        }
        return variableSet
    }

    override fun setStatus(Status: ObservableField<CyrorenSleepDateUiItem>?) {
        // Registering slot 0 before storing the field makes later changes of this ObservableField
        // arrive in onFieldChange as localFieldId 0, which marks the 0x1 bit.
        updateRegistration(0, Status)
        this.mStatus = Status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * The view model gets no registration slot, so only this setter marks 0x80, and only the
     * message view's interaction reads it.
     */
    override fun setViewModel(ViewModel: TooltipView?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }


    /**
     * localFieldId is the slot number given to updateRegistration. Slots 0 to 6 each lead to one
     * handler that sets a single dirty bit, and unknown slots return false so no rebind is
     * scheduled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 ->
                onChangeStatus(`object` as ObservableField<CyrorenSleepDateUiItem>?, fieldId)
            1 ->
                onChangeStatusItem(`object` as CyrorenSleepDateUiItem?, fieldId)
            2 ->
                onChangeStatusTendency(`object` as ObservableField<AlertType?>?, fieldId)
            3 ->
                onChangeStatusInfoBanner(`object` as ObservableField<MessageUiItem?>?, fieldId)
            4 ->
                onChangeStatusHasNotes(`object` as ObservableField<Boolean?>?, fieldId)
            5 ->
                onChangeStatusHasRecords(`object` as ObservableField<Boolean?>?, fieldId)
            6 ->
                onChangeStatusScoreRating(`object` as ObservableField<BadgeUiItem?>?, fieldId)
            else -> false
        }
    }

    private fun onChangeStatus(Status: ObservableField<CyrorenSleepDateUiItem>?, fieldId: Int): Boolean {
        // fieldId 0 is the data binding id for a change of the whole object. Other property ids
        // are ignored and return false, and the same rule holds for each onChangeStatus handler
        // below.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusItem(StatusItem: CyrorenSleepDateUiItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusTendency(StatusTendency: ObservableField<AlertType?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusInfoBanner(StatusInfoBanner: ObservableField<MessageUiItem?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusHasNotes(StatusHasNotes: ObservableField<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusHasRecords(StatusHasRecords: ObservableField<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeStatusScoreRating(StatusScoreRating: ObservableField<BadgeUiItem?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. Example: a new tendency value sets 0x4, and only the blocks
     * whose masks hold 0x4 (0x17f and 0x107) run, which updates the progress bar, subtitle and
     * message visibility.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Status = this.mStatus
        val viewModel = this.mViewModel
        var StatusItem: CyrorenSleepDateUiItem? = null
        var uploadingVisible = false
        var notUploadingVisible = false
        var StatusInfoBanner: MessageUiItem? = null
        var StatusHasNotes: Boolean = false
        var alertVisible = false
        var statusHasRecords: Boolean = false
        var StatusScoreRating: BadgeUiItem? = null
        // Mask 0x17f holds every bit except the view model's 0x80, so any change in the status
        // tree re-reads the item. A null Status leaves the item null and each value below at its
        // default.
        if (dirtyFlags and 0x17fL != 0L) {
            StatusItem = if (Status != null) {
                Status.get()
            } else {
                null
            }
            // Re-registering slot 1 on each pass moves the listener onto the current item, so a
            // replaced item stops reporting changes.
            updateRegistration(1, StatusItem)
            // The two flags are opposites, so exactly one of the progress bar and the subtitle is
            // marked visible. A null item or a null tendency counts as not uploading.
            if (dirtyFlags and 0x107L != 0L) {
                val StatusTendency = StatusItem?.tendency
                updateRegistration(2, StatusTendency)
                val statusTendency = StatusTendency?.get()
                notUploadingVisible = statusTendency != AlertType.INSPIRE_DATA_UPLOADING
                uploadingVisible = statusTendency == AlertType.INSPIRE_DATA_UPLOADING
            }
            if (dirtyFlags and 0x10bL != 0L) {
                val StatusInfoBanner1 = StatusItem?.infoBanner
                updateRegistration(3, StatusInfoBanner1)
                // A null banner observable leaves StatusInfoBanner null, and the message view then
                // receives null as its item.
                if (StatusInfoBanner1 != null) {
                    StatusInfoBanner = StatusInfoBanner1.get()
                }
            }
            if (dirtyFlags and 0x113L != 0L) {
                val StatusHasNotes1 = StatusItem?.hasNotes
                updateRegistration(4, StatusHasNotes1)
                // safeUnbox turns a null Boolean into false, so a missing hasNotes observable
                // reads as false. The same default applies to hasRecords below.
                StatusHasNotes = ViewDataBinding.safeUnbox(StatusHasNotes1?.get())
            }
            if (dirtyFlags and 0x107L != 0L) {
                // The alert shows for a null item and for any tendency other than NORMAL. Here
                // tendency is registered in slot 2, so the 0x1, 0x2 and 0x4 bits refresh
                // it.
                alertVisible = !(StatusItem != null && StatusItem.tendency.get() == AlertType.NORMAL)
            }
            if (dirtyFlags and 0x123L != 0L) {
                val StatusHasRecords1 = StatusItem?.hasRecords
                updateRegistration(5, StatusHasRecords1)
                statusHasRecords = ViewDataBinding.safeUnbox(StatusHasRecords1?.get())
            }
            if (dirtyFlags and 0x143L != 0L) {
                val StatusScoreRating1 = StatusItem?.scoreRating
                updateRegistration(6, StatusScoreRating1)
                // With no score observable, StatusScoreRating stays null, and the let at the end
                // then leaves the badge's previous item in place.
                if (StatusScoreRating1 != null) {
                    StatusScoreRating = StatusScoreRating1.get()
                }
            }
        }
        // Each mask below that reads status values is a subset of 0x17f, so the values computed
        // above are fresh whenever its block runs.
        if (dirtyFlags and 0x107L != 0L) {
            ConnectionViewBindings.setVisibleOrInvisible(this.progressBar, uploadingVisible)
            ConnectionViewBindings.setVisibleOrInvisible(this.subtitleText, notUploadingVisible)
            ConnectionViewBindings.setVisibleOrGone(this.messageView, alertVisible)
        }
        // Runs only on a full rebind. It attaches the four click listeners through the analytics
        // adapter and sets the fixed text appearances, which no other block touches.
        if (dirtyFlags and 0x100L != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(this.icon, null, mClickClose)
            mBindingComponent.getAnalyticsAdapter().track(this.progressDonut, null, mClickSelect)
            mBindingComponent.getAnalyticsAdapter().track(this.secondaryDonut, null, mClickConfirm)
            mBindingComponent.getAnalyticsAdapter().track(this.rootLayout, null, mClickDismiss)
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading2)
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading0)
            ConnectionViewBindings.applyTextAppearance(this.valueText, TextAppearance.Heading3)
        }
        // Bits 0x1 and 0x2 redraw the donuts and both text helpers from the item itself. A nested
        // change such as tendency alone does not reach them.
        if (dirtyFlags and 0x103L != 0L) {
            bindDonutWithMargins(this.progressDonut, StatusItem)
            bindDonutChart(this.secondaryDonut, StatusItem)
            bindSubtitle(this.subtitleText, StatusItem)
            bindValue(this.valueText, StatusItem)
        }
        // The 0x80 bit from setViewModel, or the full-rebind bit, hands the current view model
        // (possibly null) to the message view.
        if (dirtyFlags and 0x180L != 0L) {
            this.messageView.interaction = viewModel
        }
        if (dirtyFlags and 0x10bL != 0L) {
            this.messageView.uiItem = StatusInfoBanner
        }
        if (dirtyFlags and 0x113L != 0L) {
            ConnectionViewBindings.setVisibleOrInvisible(this.secondaryDonut, StatusHasNotes)
        }
        if (dirtyFlags and 0x123L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.rootLayout, statusHasRecords)
            ConnectionViewBindings.setVisibleOrGone(this.valueText, statusHasRecords)
        }
        if (dirtyFlags and 0x143L != 0L) {
            StatusScoreRating?.let { this.badgeView.uiItem = it }
        }
    }

    /**
     * Starts from a default resource string and replaces it per tracker type unless the item has
     * no data. None keeps the default. A null item returns without touching the text, so the view
     * keeps what it showed before.
     */
    private fun bindSubtitle(textView: TextView, item: CyrorenSleepDateUiItem?) {
        var subtitleString = textView.context.getString(R.string.health_summary_binding_subtitle_string)
        val decimalFormat = textView.context.getString(R.string.health_summary_binding_decimal_format)
        if (item != null) {
            when (item.trackerType) {
                HealthTrackerType.None -> {
                }
                HealthTrackerType.InspireRemote2580 -> if (!item.noData) {
                    subtitleString = formatWithValue(decimalFormat, item)
                }
                HealthTrackerType.CyrorenMat -> if (!item.noData) {
                    subtitleString = String.format(decimalFormat, DateTimeUtils.toDecimalHours(item.sleepDuration()).toFloat())
                }
                HealthTrackerType.Both -> if (!item.noData) {
                    val bedtime = item.bedtime
                    // Bedtime counts as missing when it is null or exactly midnight. Start time
                    // counts as missing when the summary or timeSlept is null, or when it is
                    // midnight. Only a missing bedtime with a real start time uses the decimal
                    // sleep duration, and every other combination uses formatWithValue.
                    val bedtimeMissing = bedtime == null || bedtime == LocalTime.of(0, 0, 0)
                    val startTimeMissing = if (item.summary.get()?.timeSlept?.get() != null) {
                        val startTime = item.summary.get()?.timeSlept?.get()
                        startTime != null && startTime == LocalTime.of(0, 0, 0)
                    } else {
                        true
                    }
                    subtitleString = if (bedtimeMissing && !startTimeMissing) {
                        String.format(decimalFormat, DateTimeUtils.toDecimalHours(item.sleepDuration()).toFloat())
                    } else if (!bedtimeMissing && startTimeMissing) {
                        formatWithValue(decimalFormat, item)
                    } else {
                        formatWithValue(decimalFormat, item)
                    }
                }
            }
            // Long values get the unit suffix on a line of its own
            if (subtitleString.length >= 7) {
                // The suffix is decimalFormat formatted with an empty argument. The text is cut at
                // the suffix's first occurrence, and the suffix is added back after the break. The
                // length threshold counts the whole string, suffix included.
                val suffix = String.format(decimalFormat, "")
                subtitleString = subtitleString.split(suffix).first() + "\n" + suffix
            }
            textView.text = subtitleString
        }
    }

    /**
     * Fills one resource string with a score and a duration. A null item leaves the text as it
     * was.
     */
    private fun bindValue(textView: TextView, item: CyrorenSleepDateUiItem?) {
        val hourFormat = textView.context.getString(R.string.health_summary_binding_hour_format)
        if (item != null) {
            // Example: displayValue 0, Cyroren inactive and score not final, with fallbackScore
            // 72, shows 72. Once the score is final, Cyroren is active or displayValue is nonzero,
            // displayValue is shown.
            val score = if (item.displayValue == 0 && !item.isCyrorenActive() && !item.isScoreFinal()) item.fallbackScore else item.displayValue
            // The item's subtitle is used when Cyroren is inactive and either no fallback score
            // exists or a real value is present. Otherwise the duration comes from the summary's
            // sleep goal string.
            val duration: String?
            if (!item.isCyrorenActive() && (item.fallbackScore == 0 || item.displayValue != 0)) {
                duration = item.subtitle
            } else {
                // Falls back to 06:00 when the sleep date has no duration
                val sleepDuration = item.summary.get()?.sleepGoal?.get() ?: LocalTime.of(6, 0).toString()
                // The sleep goal string goes through parseLocalTime, and the default comes from
                // LocalTime.toString, which yields hours and minutes only.
                duration = String.format(hourFormat, DateTimeUtils.toDecimalHours(DateTimeUtils.parseLocalTime(sleepDuration)))
            }
            textView.text = textView.context.getString(R.string.health_summary_binding_text, score.toString(), duration)
        }
    }

    /**
     * These four listeners carry source ids 1 to 4 into onItemClick, and executeBindings attaches
     * them to views on the full-rebind pass.
     */
    val mClickDismiss: ClickListener
    val mClickSelect: ClickListener
    val mClickClose: ClickListener
    val mClickConfirm: ClickListener

    init {
        // Checks the binding component for the ClickTracker type before the track calls in
        // executeBindings rely on it.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)

        // Clearing the tags removes the layout tags that mapBindings used to find each view,
        // including the root layout at index 0.
        this.progressBar.setTag(null)
        this.icon.setTag(null)
        this.progressDonut.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.messageView.setTag(null)
        this.secondaryDonut.setTag(null)
        this.rootLayout.setTag(null)
        this.badgeView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.valueText.setTag(null)
        setRootTag(root)
        // Source ids here must match the branches in onClick; dismiss and close both call
        // onSleepSummaryClicked.
        mClickDismiss = ClickListener(this, 3)
        mClickSelect = ClickListener(this, 1)
        mClickClose = ClickListener(this, 4)
        mClickConfirm = ClickListener(this, 2)
        // Marks a full rebind as the last step, after the listeners exist, since the 0x100 pass
        // hands them to the analytics adapter.
        invalidateAll()
    }

}
