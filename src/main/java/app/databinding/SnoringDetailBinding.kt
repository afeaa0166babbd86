/*
 * Binds the snoring detail screen, where a badge, three sections, a chart, a title and the loading
 * and content views all follow one SnoringDetailsUiItem. setSummaryModel registers that item as
 * observable. Each executeBindings pass then registers the item's isLoading, snoringChart and
 * isLoaded members again, so a change on any of them reaches onFieldChange, sets a dirty bit and
 * triggers another pass. Bits are 0x1 isLoading, 0x2 snoringChart, 0x4 the item itself, 0x8
 * isLoaded and 0x10 full refresh. Each block in executeBindings reads and applies only what its
 * mask covers.
 */
package app.databinding

import android.util.SparseIntArray
import app.ui.TextAppearance
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.ui.binding.ConnectionViewBindings
import com.galrario.uiComponents.badge.BadgeView
import com.galrario.uiComponents.cyroren.SnoringChart
import com.galrario.uiComponents.cyroren.section.SectionView
import java.time.LocalTime
import snoring.ui.SnoringChartUiItem
import snoring.ui.SnoringDetailsUiItem

/**
 * The views come from the bindings array filled by mapBindings, and the casts fix each slot's
 * type. For example, slot 5 is the chart and slot 9 the toolbar.
 */
public class SnoringDetailBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : ActivitySnoringDetailsBinding(
    bindingComponent,
    root,
    bindings[4] as BadgeView,
    bindings[3] as ScrollView,
    bindings[8] as SectionView,
    bindings[1] as ProgressBar,
    bindings[7] as SectionView,
    bindings[6] as SectionView,
    bindings[9] as Toolbar,
    bindings[2] as TextView,
    bindings[5] as SnoringChart,
) {

    /**
     * Every bit is set until invalidateAll in init narrows the flags to 0x10.
     */
    @JvmField
    public var dirtyFlags: Long = -1L

    init {
        // Clears the tags that mapBindings read, then tags the root with this binding before the
        // first full pass is scheduled.
        this.badgeView.setTag(null)
        this.scrollView.setTag(null)
        this.detailSection.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.noteSection.setTag(null)
        this.summarySection.setTag(null)
        this.titleView.setTag(null)
        this.chart.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps 14 slots, and viewsWithIds assigns slots 9 to 13 by view id. Only slots 0 to 9 are
     * passed on to the base binding.
     */
    public constructor(bindingComponent: DataBindingComponent, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewsWithIds))

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask tested in executeBindings, so assigning it refreshes every
            // view.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId matches the updateRegistration slot: 0 isLoading, 1 snoringChart, 2 the
        // item, 3 isLoaded.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading((`object` as ObservableField<Boolean>?), fieldId)
            }
            1 -> {
                return onChangeViewModelSnoringChart((`object` as SnoringChartUiItem?), fieldId)
            }
            2 -> {
                return onChangeViewModel((`object` as SnoringDetailsUiItem?), fieldId)
            }
            3 -> {
                return onChangeViewModelIsLoaded((`object` as ObservableField<Boolean>?), fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoading(ViewModelIsLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelSnoringChart(ViewModelSnoringChart: SnoringChartUiItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * A change on the item itself sets 0x4, which every mask except 0x10 includes. All its members
     * are then read and registered again.
     */
    private fun onChangeViewModel(ViewModel: SnoringDetailsUiItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoaded(ViewModelIsLoaded: ObservableField<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 73 is known; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            73 -> {
                setSummaryModel(variable as SnoringDetailsUiItem?)
            }
            else -> {
                variableSet = false
            }
        }
            return variableSet
    }

    /**
     * The item listener moves from the old item to the new one before the item is stored, so a
     * replaced item stops triggering rebinds.
     */
    public override fun setSummaryModel(ViewModel: SnoringDetailsUiItem?) {
        updateRegistration(2, ViewModel)
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel: SnoringDetailsUiItem? = this.viewModel
        val viewModelIsLoadingBooleanNot: Boolean
        val viewModelIsLoadingBoolean: ObservableField<Boolean>?
        val viewModelIsLoadingSafeUnboxIsLoadingBo: Boolean
        val viewModelIsLoadedBoolean: ObservableField<Boolean>?
        val viewModelIsLoadedSafeUnboxIsLoadingBo: Boolean
        val viewModelSnoringChart: SnoringChartUiItem?
        val viewModelIndex: Int
        val viewModelSnoringDurationSection: SectionViewUiItem?
        val viewModelSnoringEpisodesSection: SectionViewUiItem?
        val viewModelPercentageOfNightSection: SectionViewUiItem?
        val viewModelBadgeView: BadgeUiItem?
        val viewModelSnoringDuration: LocalTime?
        if ((dirtyFlagsLocal and 0x15L) != 0L) {
            // read viewModel.isLoading
            viewModelIsLoadingBoolean = viewModel?.isLoading
            // Registering slot 0 again keeps the listener on the current item's isLoading field,
            // and a null field drops it. Example: isLoading holding true gives true and a negation
            // of false. A null item or field gives false and true.
            updateRegistration(0, viewModelIsLoadingBoolean)


            // read viewModel.isLoading.get()
            viewModelIsLoadingSafeUnboxIsLoadingBo = ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean?.get())
            // read !(viewModel.isLoading.get())
            viewModelIsLoadingBooleanNot = ViewDataBinding.safeUnbox(!viewModelIsLoadingSafeUnboxIsLoadingBo)
        }
        else {
            viewModelIsLoadingBoolean = null
            viewModelIsLoadingSafeUnboxIsLoadingBo = false
            viewModelIsLoadingBooleanNot = false
        }
        if ((dirtyFlagsLocal and 0x16L) != 0L) {
            // read viewModel.snoringChart
            viewModelSnoringChart = viewModel?.snoringChartUiItem
            // Registering slot 1 lets a change inside the chart item set only 0x2. This block and
            // the chart block include 0x2, but the section block does not.
            updateRegistration(1, viewModelSnoringChart)
        }
        else {
            viewModelSnoringChart = null
        }
        // 0x14 covers the item or a full pass. The section, badge and duration values are plain
        // reads with no registration, so a change inside them appears only after the item signals
        // or is replaced. A null item gives index 0 and null for the rest.
        if ((dirtyFlagsLocal and 0x14L) != 0L) {

            // read viewModel.index
            viewModelIndex = viewModel?.index ?: 0
                // read viewModel.snoringDurationSection
                viewModelSnoringDurationSection = viewModel?.snoringDurationSectionUiItem
                // read viewModel.percentageOfNightSection
                viewModelPercentageOfNightSection = viewModel?.percentageOfNightSectionUiItem
        // read viewModel.snoringEpisodesSection
                viewModelSnoringEpisodesSection = viewModel?.snoringEpisodesSectionUiItem
        // read viewModel.badgeView
                viewModelBadgeView = viewModel?.badgeViewUiItem
        // read viewModel.snoringDuration
                viewModelSnoringDuration = viewModel?.snoringDurationTime
        }
        else {
            viewModelIndex = 0
            viewModelSnoringDurationSection = null
            viewModelSnoringEpisodesSection = null
            viewModelBadgeView = null
            viewModelPercentageOfNightSection = null
            viewModelSnoringDuration = null
        }
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {

                // read viewModel.isLoaded
                viewModelIsLoadedBoolean = viewModel?.isLoaded
                // 0x1c = 0x10 | 0x8 | 0x4. Slot 3 follows isLoaded the same way slot 0 follows
                // isLoading.
                updateRegistration(3, viewModelIsLoadedBoolean)


                // read viewModel.isLoaded.get()
                viewModelIsLoadedSafeUnboxIsLoadingBo = ViewDataBinding.safeUnbox(viewModelIsLoadedBoolean?.get())
        }
        else {
            viewModelIsLoadedSafeUnboxIsLoadingBo = false
        }
        if ((dirtyFlagsLocal and 0x14L) != 0L) {
            // A null section or badge item leaves that view's previous uiItem in place. Percentage
            // and time are always assigned, falling back to 0 and null.
            viewModelBadgeView?.let { this.badgeView.uiItem = it }
            this.detailSection.percentage = viewModelIndex
            viewModelPercentageOfNightSection?.let { this.detailSection.uiItem = it }
            this.noteSection.time = viewModelSnoringDuration
            viewModelSnoringDurationSection?.let { this.noteSection.uiItem = it }
            viewModelSnoringEpisodesSection?.let { this.summarySection.uiItem = it }
        }
        if ((dirtyFlagsLocal and 0x15L) != 0L) {
            // The scroll view gets the negation of the loading flag and the progress bar gets the
            // flag itself, so the two always receive opposite values. Example: isLoading true
            // gives the scroll view false and the progress bar true.
            ConnectionViewBindings.setVisibleOrGone(this.scrollView, viewModelIsLoadingBooleanNot)
            ConnectionViewBindings.setVisibleOrGone(this.progressBar, viewModelIsLoadingSafeUnboxIsLoadingBo)
        }
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            // The text appearance depends on no variable, so only a full pass applies it.
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Heading3)
        }
        if ((dirtyFlagsLocal and 0x1cL) != 0L) {
            // The title's visibility follows isLoaded, and a null item or field unboxes to false.
            ConnectionViewBindings.setVisibleOrGone(this.titleView, viewModelIsLoadedSafeUnboxIsLoadingBo)
        }
        if ((dirtyFlagsLocal and 0x16L) != 0L) {
            // A null view model or snoringChart leaves the chart as it is. 0x16 = 0x10 | 0x4 | 0x2.
            viewModelSnoringChart?.let { this.chart.setup(it) }
        }
    }
    public companion object {
        /**
         * Assigns slots 9 to 13 by view id for mapBindings. Slot 9 is the toolbar cast in the
         * primary constructor.
         */
        @JvmField
        public val viewsWithIds: SparseIntArray = SparseIntArray().apply{
        put(R.id.toolbar2, 9)
        put(R.id.action_list_binding_2, 10)
        put(R.id.titleText3, 11)
        put(R.id.snoring_detail_binding, 12)
        put(R.id.snoring_detail_binding_2, 13)
        }

    }
}
