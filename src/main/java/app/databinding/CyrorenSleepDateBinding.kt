/*
 * Binds one day's card in a sleep history row to a CyrorenSleepDateUiItem, together with two extra
 * objects used only by the card's click listener. Setters and observable callbacks set bits in
 * dirtyFlags. executeBindings takes and clears those bits, reads the item's plain properties and
 * its three observables, and updates the icons, the two donut rings, the texts, the visibility and
 * the background. Only the item is observed; the two extra objects just rebuild the click listener
 * when they change.
 */
package app.databinding

import com.lanletix.tooltipdialog.BR
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.futured.donut.DonutProgressView
import app.futured.donut.DonutSection
import app.factory.AppUtils
import app.sleep.history.IntervalSource
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import app.ui.binding.MultiClickListener
import app.ui.binding.bindBackground
import app.ui.binding.bindBadgeCount
import app.ui.binding.bindDayOfWeek
import app.ui.binding.bindImageResource
import java.time.LocalDate

/**
 * Views are taken by index from the mapped array, where index 0 is the root layout.
 */
class CyrorenSleepDateBinding private constructor(
    _bindingComponent: DataBindingComponent,
    _root: View,
    bindings: Array<Any?>,
) : ImageCardBinding(_bindingComponent, _root,
    bindings[4] as ImageView,
    bindings[8] as ImageView,
    bindings[2] as DonutProgressView,
    bindings[1] as ConstraintLayout,
    bindings[3] as DonutProgressView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[5] as TextView
) {
    /**
     * Bits: 0x1 item, 0x2 hasNotes, 0x4 iconRes, 0x8 expanded, 0x10 dataObjectOne, 0x20
     * dataObjectTwo, 0x40 full rebind. Accessed under the instance lock.
     */
    var dirtyFlags: Long = -1

    /**
     * Set through setVariable. Only viewState is observed (slot 0); the other two are read only
     * when the click listener is built.
     */
    var viewState: CyrorenSleepDateUiItem? = null
    var dataObjectOne: TooltipView? = null
    var dataObjectTwo: IntervalSource? = null

    /**
     * The root layout is kept as a field because executeBindings sets its visibility, background
     * and click listener.
     */
    val constraintLayout: ConstraintLayout

    constructor(_bindingComponent: DataBindingComponent, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, null)
    )

    init {
        this.leftIcon.setTag(null)
        this.rightIcon.setTag(null)
        (this.actionView as DonutProgressView).setTag(null)
        this.constraintLayout = bindings[0] as ConstraintLayout
        this.constraintLayout.setTag(null)
        (this.container as ConstraintLayout).setTag(null)
        (this.centerView as DonutProgressView).setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.detailText.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings contains 0x40, so this bit alone refreshes the whole
            // card.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 41 is the item, 68 is dataObjectOne and 66 is dataObjectTwo. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            41 -> {
                val viewState = variable as CyrorenSleepDateUiItem?
                updateRegistration(0, viewState)
                this.viewState = viewState
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(41)
                requestRebind()
            }
            68 -> {
                this.dataObjectOne = variable as TooltipView?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(68)
                requestRebind()
            }
            66 -> {
                this.dataObjectTwo = variable as IntervalSource?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                notifyPropertyChanged(66)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slot n maps to bit 1 shl n. Slot 3 is an ObservableBoolean, and the rest are
     * ObservableFields.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewState(`object` as CyrorenSleepDateUiItem?, fieldId)
            }
            1 -> {
                return onChangeViewStateHasNotes(`object` as ObservableField<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeViewStateIconRes(`object` as ObservableField<Int?>?, fieldId)
            }
            3 -> {
                return onChangeViewStateExpanded(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewState(viewState: CyrorenSleepDateUiItem?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateHasNotes(
        viewStateHasNotes: ObservableField<Boolean?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateIconRes(viewStateIconRes: ObservableField<Int?>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateExpanded(
        viewStateExpanded: ObservableBoolean?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Reads the flagged inputs into locals first, then updates each view group whose mask matches
     * the taken flags.
     */
    public override fun executeBindings() {
        // 一次性读取 dirtyFlags，并立即清零
        val myDirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewState = this.viewState
        val dataObjectOne = this.dataObjectOne
        val dataObjectTwo = this.dataObjectTwo
        var nonNullViewStateIsLoading = false
        var viewStateTextColor = 0
        var viewStateIsVisible = false
        var indexViewStateDayIndex = 0
        var viewStateIsDayOfWeekVisible = false
        var viewStateCachedFlag: Boolean? = null
        var viewStateIsNotLoading = false
        var viewStateDisplayText: String? = null
        var viewStateDayOfWeekName: String? = null
        var viewStateIsSelected = false
        var viewStateHasNotesGet = false
        var viewStateIconResGet = 0
        var nonNullViewStateExpandedGet = false

        if (myDirtyFlags and 0x7fL != 0L) {
            // These are plain properties, so they refresh only on a new item, a whole-item
            // notification or a full rebind.
            if (myDirtyFlags and 0x41L != 0L) {
                var viewStateEndDate: LocalDate? = null
                if (viewState != null) {
                    nonNullViewStateIsLoading = viewState.isLoading
                    viewStateTextColor = viewState.textColor
                    viewStateIsVisible = viewState.visible
                    indexViewStateDayIndex = viewState.dayIndex
                    // the weekday label shows along with the card
                    viewStateIsDayOfWeekVisible = viewState.visible
                    viewStateCachedFlag = viewState.cachedFlag
                    viewStateDisplayText = viewState.date
                    viewStateIsSelected = viewState.isSelected
                    viewStateEndDate = viewState.endDate
                }
                // The container is hidden while the item is loading, and the right icon is shown
                // instead.
                viewStateIsNotLoading = !nonNullViewStateIsLoading
                // With no endDate, the name stays null and bindDayOfWeek receives an empty string.
                val dayOfWeek = if (viewStateEndDate != null) viewStateEndDate.dayOfWeek else null
                viewStateDayOfWeekName = if (dayOfWeek != null) dayOfWeek.name else null
            }
            if (myDirtyFlags and 0x43L != 0L) {
                val viewStateHasNotes = if (viewState != null) viewState.hasNotes else null
                updateRegistration(1, viewStateHasNotes)
                // safeUnbox maps null to false here, and to 0 for iconRes below.
                viewStateHasNotesGet = ViewDataBinding.safeUnbox(if (viewStateHasNotes != null) viewStateHasNotes.get() else null)
            }
            if (myDirtyFlags and 0x45L != 0L) {
                val viewStateIconRes = if (viewState != null) viewState.iconRes else null
                updateRegistration(2, viewStateIconRes)
                viewStateIconResGet = ViewDataBinding.safeUnbox(if (viewStateIconRes != null) viewStateIconRes.get() else null)
            }
            if (myDirtyFlags and 0x49L != 0L) {
                val viewStateExpanded = if (viewState != null) viewState.expanded else null
                updateRegistration(3, viewStateExpanded)
                if (viewStateExpanded != null) {
                    // When the observable is null, expanded stays false and bindBackground
                    // receives false.
                    nonNullViewStateExpandedGet = viewStateExpanded.get()
                }
            }
        }
        if (myDirtyFlags and 0x45L != 0L) {
            bindImageResource(this.leftIcon, viewStateIconResGet)
        }
        if (myDirtyFlags and 0x41L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.rightIcon, nonNullViewStateIsLoading)
            val actionView = this.actionView as DonutProgressView
            // With no item, neither ring is cleared and both keep their previous data.
            if (viewState != null) {
                // Clearing before submitData leaves exactly one section per pass. A displayValue
                // of 0 gives 0F in the fixed fallback color; 45 gives 45F in
                // getColor(backgroundColor), so backgroundColor has to be a color resource id.
                actionView.clear()
                // The day's ring draws displayValue: the score percent for Cyroren data, else the
                // wear minutes, in the day's background color.
                val wearMinutes: Int = viewState.displayValue
                val backgroundColor: Int = viewState.backgroundColor
                actionView.submitData(
                    listOf(
                        DonutSection(
                            AppUtils.newRandomUuid("randomUUID().toString()"),
                            if (wearMinutes < 1)
                                actionView.context.getColor(R.color.load_doctor_details_message_res_id)
                            else
                                actionView.context.getColor(backgroundColor),
                            if (wearMinutes < 1) 0F else wearMinutes.toFloat()
                        )
                    )
                )
            }
            ConnectionViewBindings.setVisibleOrGone(this.constraintLayout, viewStateIsVisible)
            // Invisible rather than gone, so the container keeps its space while the item is
            // loading.
            ConnectionViewBindings.setVisibleOrInvisible(this.container as ConstraintLayout, viewStateIsNotLoading)
            val centerView = this.centerView as DonutProgressView
            // The center ring always uses the wear minutes and the day's color.
            if (viewState != null) {
                centerView.clear()
                val wearMinutes = viewState.wearMinutes
                val backgroundColor = viewState.backgroundColor
                centerView.submitData(
                    listOf(
                        DonutSection(
                            AppUtils.newRandomUuid("randomUUID().toString()"),
                            if (wearMinutes < 1)
                                centerView.context.getColor(R.color.load_doctor_details_message_res_id)
                            else
                                centerView.context.getColor(backgroundColor),
                            if (wearMinutes < 1) 0F else wearMinutes.toFloat()
                        )
                    )
                )
            }
            // With no item, the badge receives day index 0 and a null cached flag.
            bindBadgeCount(this.titleText, indexViewStateDayIndex, viewStateCachedFlag)
            // A selected day is drawn at 0.6 alpha and any other day at full opacity.
            this.subtitleText.setAlpha(if (viewStateIsSelected) 0.6F else 1.0F)
            TextViewBindingAdapter.setText(this.subtitleText, viewStateDisplayText)
            bindDayOfWeek(this.detailText, viewStateDayOfWeekName ?: "")
            // 0 means no override, and the label keeps its current color. Any other value is
            // treated as a color resource id.
            if (viewStateTextColor != 0) {
                this.detailText.setTextColor(
                    this.detailText.getContext().getColor(viewStateTextColor)
                )
            }
            ConnectionViewBindings.setVisibleOrGone(this.detailText, viewStateIsDayOfWeekVisible)
        }
        if (myDirtyFlags and 0x49L != 0L) {
            // The root's background follows the expanded observable (bit 0x8).
            bindBackground(this.constraintLayout, nonNullViewStateExpandedGet)
        }
        if (myDirtyFlags and 0x71L != 0L) {
            // Mask 0x71 combines the full-rebind bit, the item and both data objects, so the
            // listener is rebuilt with the current values whenever any of them changes.
            this.constraintLayout.setOnClickListener(MultiClickListener(dataObjectTwo, 1, viewState!!, dataObjectOne))
        }
        if (myDirtyFlags and 0x43L != 0L) {
            // Visibility follows hasNotes (bit 0x2), while the ring's data is refreshed under
            // 0x41. Invisible keeps the ring's space.
            ConnectionViewBindings.setVisibleOrInvisible(this.centerView as DonutProgressView, viewStateHasNotesGet)
        }
        // The fixed text styles are applied only on a full rebind.
        if (myDirtyFlags and 0x40L != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Label2)
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3)
            ConnectionViewBindings.applyTextAppearance(this.detailText, TextAppearance.ParagraphSmall)
        }
    }
}
