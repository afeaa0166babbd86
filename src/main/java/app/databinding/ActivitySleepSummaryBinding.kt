/*
 * Binds the sleep summary screen's views to a SleepSummaryUiItem and a SleepSummaryViewModel.
 * Setters and observable callbacks only set bits in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the inputs whose
 * bits are set, and writes only the views that depend on them. Nested observables, such as a
 * section item's visibility flag, are registered again whenever their outer item changes. A click
 * on the edit button comes back through mCallback31 to onItemClick, which logs the press and
 * navigates via the view model.
 */
package app.databinding

import com.lanletix.tooltipdialog.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.data.DrawerUiItem
import app.evaluation.ui.RangeUiItem
import app.message.SectionViewUiItem
import app.navigation.ActivityRouteNavigation
import app.sleep3.SleepSummaryUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import com.galrario.uiComponents.buttons.secondary.smallNoIcon.ButtonSecondarySmallNoIcon
import com.galrario.uiComponents.drawer.DrawerView
import com.galrario.uiComponents.evaluationBar.EvaluationBar
import com.galrario.uiComponents.cyroren.section.SectionView
import java.time.LocalTime

/**
 * Each view is taken by index from the array built by mapBindings. Index 0 is the root layout, and
 * indices 11 and 13 come from the id table in sViewsWithIds.
 */
class ActivitySleepSummaryBinding private constructor(
    _bindingComponent: DataBindingComponent,
    _root: View,
    bindings: Array<Any?>,
) : SleepSummaryBinding2(_bindingComponent, _root,
    bindings[10] as DrawerView<*>,
    bindings[3] as ButtonSecondarySmallNoIcon,
    bindings[7] as SectionView,
    bindings[13] as ScrollView,
    bindings[5] as TextView,
    bindings[4] as EvaluationBar,
    bindings[2] as TextView,
    bindings[8] as SectionView,
    bindings[9] as DrawerView<*>,
    bindings[6] as TextView,
    bindings[11] as Toolbar,
    bindings[1] as TextView
), ItemClickCallback {
    /**
     * One bit per input: 0x1 to 0x400 are observable slots 0 to 10, 0x800 is the view model and
     * 0x1000 asks for a full rebind. Read and written only under the instance lock. It starts with
     * every bit set, but init replaces that through invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * Created in init with source id 1; clicks on the button it is attached to arrive in
     * onItemClick.
     */
    val mCallback31: ClickListener

    /**
     * Finds up to 15 views under the root, using sViewsWithIds for views located by id rather than
     * by tag.
     */
    constructor(_bindingComponent: DataBindingComponent, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 15, null, sViewsWithIds)
    )

    init {
        // The full-rebind branch of executeBindings reads analyticsAdapter from the binding
        // component, so this component must be present before any binding runs.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        drawer.setTag(null)
        button.setTag(null)
        durationSection.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        heading.setTag(null)
        evaluationBar.setTag(null)
        summary.setTag(null)
        qualitySection.setTag(null)
        infoDrawer.setTag(null)
        subtitle.setTag(null)
        footer.setTag(null)
        // Ties the root view to this binding so the binding can be found from its root.
        setRootTag(_root)
        // Has to be assigned before invalidateAll schedules the first pass, because that pass
        // hands it to the analytics adapter.
        mCallback31 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing into them: 0x1000 appears in every mask in
            // executeBindings, so this one bit alone runs every branch.
            dirtyFlags = 0x1000L
        }
        // Only schedules executeBindings; the views are not updated in this call.
        requestRebind()
    }

    /**
     * True while any bit is still set, whether it came from a setter, a field change or
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 73 routes to the view state and id 34 to the view model. Any other id returns false so
     * the caller knows the variable was not taken. A value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            73 -> {
                setViewState(variable as SleepSummaryUiItem?)
            }
            34 -> {
                setViewModel(variable as SleepSummaryViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Slot 3 observes the item itself and bit 0x8 is part of every view-state mask. For example, a
     * new item sets 0x8, mask 0x1009 matches, and slot 0 is moved to the new item's
     * sleepTargetTime.
     */
    override fun setViewState(viewState: SleepSummaryUiItem?) {
        updateRegistration(3, viewState)
        this.mViewState = viewState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(73)
        requestRebind()
    }

    /**
     * The view model is stored but not observed. Its bit 0x800 lies outside 0x17ff, so a
     * view-model change alone skips the read phase and only reassigns the four interaction targets
     * under mask 0x1800.
     */
    override fun setViewModel(viewModel: SleepSummaryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateRegistration, and slot n maps to bit 1 shl
     * n; slot 5, for example, marks 0x20. Unknown slots return false, and no rebind follows.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewStateSleepTargetTime(`object` as ObservableField<LocalTime?>?, fieldId)
            }
            1 -> {
                return onChangeViewStateShouldAmplitudeLevelDrawerBeVisible(`object` as ObservableField<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeViewStateInspireUseSectionUiItem(`object` as ObservableField<SectionViewUiItem?>?, fieldId)
            }
            3 -> {
                return onChangeViewState(`object` as SleepSummaryUiItem?, fieldId)
            }
            4 -> {
                return onChangeViewStateIsCyrorenTextVisible(`object` as ObservableField<Boolean?>?, fieldId)
            }
            5 -> {
                return onChangeViewStateSleepDetailsBarUiItem(`object` as ObservableField<RangeUiItem?>?, fieldId)
            }
            6 -> {
                return onChangeViewStateSleepTimeSectionUiItemShouldSectionBeVisible(`object` as ObservableField<Boolean?>?, fieldId)
            }
            7 -> {
                return onChangeViewStateInspireUseSectionUiItemShouldSectionBeVisible(`object` as ObservableField<Boolean?>?, fieldId)
            }
            8 -> {
                return onChangeViewStateTitleResource(`object` as ObservableField<Int?>?, fieldId)
            }
            9 -> {
                return onChangeViewStateSleepTimeSectionUiItem(`object` as ObservableField<SectionViewUiItem?>?, fieldId)
            }
            10 -> {
                return onChangeViewStateIsEditSleepGoalVisible(`object` as ObservableField<Boolean?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewStateSleepTargetTime(
        viewStateSleepTargetTime: ObservableField<LocalTime?>?, fieldId: Int
    ): Boolean {
        // ObservableField.set notifies with BR._all, so its updates pass this check. A change
        // reported for any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateShouldAmplitudeLevelDrawerBeVisible(
        viewStateShouldAmplitudeLevelDrawerBeVisible: ObservableField<Boolean?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateInspireUseSectionUiItem(
        viewStateInspireUseSectionUiItem: ObservableField<SectionViewUiItem?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Fires when the whole item notifies. Setting 0x8 makes the next pass re-read every field of
     * the item.
     */
    private fun onChangeViewState(viewState: SleepSummaryUiItem?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateIsCyrorenTextVisible(
        viewStateIsCyrorenTextVisible: ObservableField<Boolean?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateSleepDetailsBarUiItem(
        viewStateSleepDetailsBarUiItem: ObservableField<RangeUiItem?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * This observable lives inside sleepTimeSectionUiItem, so slot 6 is registered again whenever
     * the outer item changes (bit 0x200).
     */
    private fun onChangeViewStateSleepTimeSectionUiItemShouldSectionBeVisible(
        viewStateSleepTimeSectionUiItemShouldSectionBeVisible: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateInspireUseSectionUiItemShouldSectionBeVisible(
        viewStateInspireUseSectionUiItemShouldSectionBeVisible: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateTitleResource(
        viewStateTitleResource: ObservableField<Int?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateSleepTimeSectionUiItem(
        viewStateSleepTimeSectionUiItem: ObservableField<SectionViewUiItem?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewStateIsEditSleepGoalVisible(
        viewStateIsEditSleepGoalVisible: ObservableField<Boolean?>?, fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Works in two phases: first it reads the flagged inputs into locals, then it writes each
     * group of views whose mask matches the taken flags.
     */
    public override fun executeBindings() {
        // 一次性读取 dirtyFlags，并立即清零
        val myDirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // Both fields are read once so the whole pass uses one pair. A setter that runs during the
        // pass sets its bit again, which leads to another pass.
        val viewState: SleepSummaryUiItem? = this.mViewState
        val viewModel: SleepSummaryViewModel? = this.mViewModel
        // These defaults stand whenever the item or a field is null: false, 0 or null.
        var nonNullSleepTargetTime: LocalTime? = null
        var nonNullShouldAmplitudeLevelDrawerBeVisible = false
        var shouldSectionBeVisibleViewStateInspireUseSectionUiItemShouldSectionBeVisibleGet = false
        var viewStateSleepDetailsBarUiItemGet: RangeUiItem? = null
        var viewStateSleepTimeSectionUiItemGet: SectionViewUiItem? = null
        var indexViewStateIsEditSleepGoalVisibleGet = false
        var sleepTimelineDrawerUiItem: DrawerUiItem? = null
        var indexViewStateIsCyrorenTextVisibleGet = false
        var indexViewStateTitleResourceGet = 0
        var viewStateInspireUseSectionUiItemGet: SectionViewUiItem? = null
        var startTime: LocalTime? = null
        var amplitudeLevelDrawerUiItem: DrawerUiItem? = null
        var shouldSectionBeVisibleGet2 = false

        // 0x17ff covers every bit except the view model's 0x800, so a change to the view model
        // alone never re-reads the view state.
        if (myDirtyFlags and 0x17ffL != 0L) {
            if (myDirtyFlags and 0x1009L != 0L) {
                val viewStateSleepTargetTime = if (viewState != null) viewState.sleepTargetTime else null
                // Points slot 0 at the current field so that later set calls reach onFieldChange.
                // With no item, the slot is given null.
                updateRegistration(0, viewStateSleepTargetTime)
                nonNullSleepTargetTime = if (viewStateSleepTargetTime != null) viewStateSleepTargetTime.get() else null
            }
            // These are plain properties, not observables. They refresh only on a new item, a
            // whole-item notification or a full rebind.
            if (myDirtyFlags and 0x1008L != 0L && viewState != null) {
                sleepTimelineDrawerUiItem = viewState.sleepTimelineDrawerUiItem
                amplitudeLevelDrawerUiItem = viewState.amplitudeLevelDrawerUiItem
                val sleepRecord = viewState.sleepRecord
                // 没有记录或没有开始时间时使用 00:00
                startTime = sleepRecord?.bedtime ?: LocalTime.of(0, 0)
            }
            if (myDirtyFlags and 0x100aL != 0L) {
                val viewStateShouldAmplitudeLevelDrawerBeVisible = if (viewState != null) viewState.shouldAmplitudeLevelDrawerBeVisible else null
                updateRegistration(1, viewStateShouldAmplitudeLevelDrawerBeVisible)
                // safeUnbox turns a null Boolean into false, so a missing field hides the drawer.
                nonNullShouldAmplitudeLevelDrawerBeVisible = ViewDataBinding.safeUnbox(if (viewStateShouldAmplitudeLevelDrawerBeVisible != null) viewStateShouldAmplitudeLevelDrawerBeVisible.get() else null)
            }
            // Mask 0x108c combines the full-rebind bit, the item (0x8), the outer section field
            // (0x4) and the inner flag (0x80). For example, inspireUseSectionUiItem.set(newItem)
            // sets 0x4, and slot 7 then moves to newItem's shouldSectionBeVisible.
            if (myDirtyFlags and 0x108cL != 0L) {
                val viewStateInspireUseSectionUiItem = if (viewState != null) viewState.inspireUseSectionUiItem else null
                updateRegistration(2, viewStateInspireUseSectionUiItem)
                if (viewStateInspireUseSectionUiItem != null) {
                    viewStateInspireUseSectionUiItemGet = viewStateInspireUseSectionUiItem.get()
                }
                // Null when the section item is null; the visibility then unboxes to false and the
                // section is gone.
                val viewStateInspireUseSectionUiItemShouldSectionBeVisible = viewStateInspireUseSectionUiItemGet?.shouldSectionBeVisible
                updateRegistration(7, viewStateInspireUseSectionUiItemShouldSectionBeVisible)
                shouldSectionBeVisibleViewStateInspireUseSectionUiItemShouldSectionBeVisibleGet = ViewDataBinding.safeUnbox(if (viewStateInspireUseSectionUiItemShouldSectionBeVisible != null) viewStateInspireUseSectionUiItemShouldSectionBeVisible.get() else null)
            }
            if (myDirtyFlags and 0x1018L != 0L) {
                val viewStateIsCyrorenTextVisible = if (viewState != null) viewState.isCyrorenTextVisible else null
                updateRegistration(4, viewStateIsCyrorenTextVisible)
                indexViewStateIsCyrorenTextVisibleGet = ViewDataBinding.safeUnbox(if (viewStateIsCyrorenTextVisible != null) viewStateIsCyrorenTextVisible.get() else null)
            }
            if (myDirtyFlags and 0x1028L != 0L) {
                val viewStateSleepDetailsBarUiItem = if (viewState != null) viewState.sleepDetailsBarUiItem else null
                updateRegistration(5, viewStateSleepDetailsBarUiItem)
                if (viewStateSleepDetailsBarUiItem != null) {
                    viewStateSleepDetailsBarUiItemGet = viewStateSleepDetailsBarUiItem.get()
                }
            }
            if (myDirtyFlags and 0x1108L != 0L) {
                val viewStateTitleResource = if (viewState != null) viewState.titleResource else null
                updateRegistration(8, viewStateTitleResource)
                indexViewStateTitleResourceGet = ViewDataBinding.safeUnbox(if (viewStateTitleResource != null) viewStateTitleResource.get() else null)
            }
            // Same nesting for the sleep time section: outer field at 0x200 and inner visibility
            // flag at 0x40, slot 6.
            if (myDirtyFlags and 0x1248L != 0L) {
                val viewStateSleepTimeSectionUiItem = if (viewState != null) viewState.sleepTimeSectionUiItem else null
                updateRegistration(9, viewStateSleepTimeSectionUiItem)
                if (viewStateSleepTimeSectionUiItem != null) {
                    viewStateSleepTimeSectionUiItemGet = viewStateSleepTimeSectionUiItem.get()
                }
                val sleepTimeSectionUiItemShouldSectionBeVisible = viewStateSleepTimeSectionUiItemGet?.shouldSectionBeVisible
                updateRegistration(6, sleepTimeSectionUiItemShouldSectionBeVisible)
                shouldSectionBeVisibleGet2 = ViewDataBinding.safeUnbox(if (sleepTimeSectionUiItemShouldSectionBeVisible != null) sleepTimeSectionUiItemShouldSectionBeVisible.get() else null)
            }
            if (myDirtyFlags and 0x1408L != 0L) {
                val viewStateIsEditSleepGoalVisible = if (viewState != null) viewState.isEditSleepGoalVisible else null
                updateRegistration(10, viewStateIsEditSleepGoalVisible)
                indexViewStateIsEditSleepGoalVisibleGet = ViewDataBinding.safeUnbox(if (viewStateIsEditSleepGoalVisible != null) viewStateIsEditSleepGoalVisible.get() else null)
            }
        }

        // All three values come from the plain properties read under mask 0x1008.
        if (myDirtyFlags and 0x1008L != 0L) {
            this.drawer.drawerUiItem = amplitudeLevelDrawerUiItem
            this.qualitySection.time = startTime
            this.infoDrawer.drawerUiItem = sleepTimelineDrawerUiItem
        }
        // Runs on a view-model change or a full rebind, so the four views always point at the
        // current view model, which may be null.
        if (myDirtyFlags and 0x1800L != 0L) {
            this.drawer.interaction = viewModel
            this.durationSection.interaction = viewModel
            this.qualitySection.interaction = viewModel
            this.infoDrawer.interaction = viewModel
        }
        if (myDirtyFlags and 0x100aL != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.drawer, nonNullShouldAmplitudeLevelDrawerBeVisible)
        }
        if (myDirtyFlags and 0x1408L != 0L) {
            ConnectionViewBindings.setVisibleOrInvisible(this.button, indexViewStateIsEditSleepGoalVisibleGet)
        }
        // One-time setup on a full rebind only: the button gets tracking with mCallback31 as its
        // click callback, and the fixed text styles are applied.
        if (myDirtyFlags and 0x1000L != 0L) {
            this.mBindingComponent.analyticsAdapter.track(this.button, null, this.mCallback31)
            ConnectionViewBindings.applyTextAppearance(this.heading, TextAppearance.Heading3Normal)
            ConnectionViewBindings.applyTextAppearance(this.summary, TextAppearance.Heading1)
            ConnectionViewBindings.applyTextAppearance(this.subtitle, TextAppearance.Heading3Normal)
            ConnectionViewBindings.applyTextAppearance(this.footer, TextAppearance.Heading3)
        }
        // Mask 0x100c leaves out the inner flag 0x80, so a visibility change alone does not
        // reassign the item. A null item leaves the section's previous uiItem in place.
        if (myDirtyFlags and 0x100cL != 0L) {
            viewStateInspireUseSectionUiItemGet?.let { this.durationSection.uiItem = it }
        }
        if (myDirtyFlags and 0x1009L != 0L) {
            // This section shows the sleep target time, while qualitySection receives the bedtime.
            this.durationSection.time = nonNullSleepTargetTime
        }
        if (myDirtyFlags and 0x108cL != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.durationSection, shouldSectionBeVisibleViewStateInspireUseSectionUiItemShouldSectionBeVisibleGet)
        }
        if (myDirtyFlags and 0x1018L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.heading, indexViewStateIsCyrorenTextVisibleGet)
        }
        if (myDirtyFlags and 0x1028L != 0L) {
            // The bar is set up only when the item is present; otherwise it keeps what it showed
            // before.
            if (this.evaluationBar != null && viewStateSleepDetailsBarUiItemGet != null) {
                this.evaluationBar.setup(viewStateSleepDetailsBarUiItemGet)
            }
        }
        if (myDirtyFlags and 0x1208L != 0L) {
            viewStateSleepTimeSectionUiItemGet?.let { this.qualitySection.uiItem = it }
        }
        if (myDirtyFlags and 0x1248L != 0L) {
            ConnectionViewBindings.setVisibleOrGone(this.qualitySection, shouldSectionBeVisibleGet2)
        }
        if (myDirtyFlags and 0x1108L != 0L) {
            // titleResource is passed to setText as a string resource id.
            this.subtitle.setText(indexViewStateTitleResourceGet)
        }
    }

    /**
     * sourceId is not read. With no view model set, the click does nothing; otherwise the event is
     * logged before the navigation request.
     */
    override fun onItemClick(sourceId: Int, view: View) {
        val viewModel: BaseViewModel? = this.mViewModel
        if (viewModel != null) {
            viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "Edit Sleep Goal",
                null
            )
            viewModel.navigate(ActivityRouteNavigation(3))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.sleep_graph_section, 11)
            sViewsWithIds.put(R.id.sleep_evaluation_section, 12)
            sViewsWithIds.put(R.id.drawer_container, 13)
            sViewsWithIds.put(R.id.footer, 14)
        }
    }
}
