/*
 * Binds a week-of-sleep header state and a tooltip interaction object to a screen with four
 * toolbar buttons, a title and subtitle, a loading bar and three Epoxy lists. The setters and
 * onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings then takes
 * those bits, rereads and re-registers the header fields they touch, and updates each group of
 * views whose mask matches. Each observable field sits in a numbered registration slot whose
 * handler sets one bit, so a change to a single field reaches only the views built from it. Clicks
 * from the five ClickListener instances come back through onItemClick, which forwards them to the
 * interaction.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.documentation.InspireDocumentationModelsLambda
import app.io.serial.DetailModel
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.WeekSleepState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.veltenia.ui.VelteNiaUiItem
import app.ui.SwipeTouchHelper
import app.ui.binding.DeviceCardsBuilder
import app.ui.binding.OverlapHider
import app.ui.binding.attachSleepDateTouch
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Takes the views from the array built by mapBindings. Slots 0 to 11 and slot 14 go to the base
 * class, and slot 12 is kept here as rootLayout.
 */
public class CyrorenScreenBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>,
) : RecyclerScreenBinding2(
    component,
    view,
    os[3] as ImageButton,
    os[6] as ImageButton,
    os[4] as ImageButton,
    os[5] as ImageButton,
    os[0] as ConstraintLayout,
    os[8] as EpoxyRecyclerView,
    os[10] as EpoxyRecyclerView,
    os[11] as EpoxyRecyclerView,
    os[1] as ConstraintLayout,
    os[7] as TextView,
    os[2] as TextView,
    os[9] as ProgressBar,
    os[14] as NestedScrollView,
), ItemClickCallback {
    private var rootLayout: ConstraintLayout

    /**
     * Pending-change bits: 0x1 selectedDay, 0x2 canNavigateNext, 0x4 isSelectable, 0x8 the
     * selected day item itself, 0x10 headerState, 0x20 selectedSummary, 0x40 monthSleepDates, 0x80
     * isLoading, 0x100 weekSleepDates, 0x200 selectedSleepData, 0x400 sleepDetails, 0x800 title,
     * 0x1000 listState, and 0x2000 a full invalidation. The starting -1 is replaced by
     * invalidateAll during init.
     */
    private var dirtyFlags: Long = -1

    /**
     * Each listener carries the id that onItemClick switches on. The ids never change, so the
     * listeners are attached to views only on a full invalidation.
     */
    private val linkClickListener: ClickListener

    private val firstClickListener: ClickListener

    private val secondClickListener: ClickListener

    private val thirdClickListener: ClickListener

    private val fourthClickListener: ClickListener

    /**
     * Kept so that the helper attached to primaryList on the previous pass can be detached before
     * its replacement is attached.
     */
    private var swipeTouchHelper: SwipeTouchHelper? = null

    /**
     * mapBindings finds the layout's views and fills a 16-slot array, using viewIdMap to place the
     * views that have ids at slots 13 to 15.
     */
    public constructor(component: DataBindingComponent, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 16, null, viewIdMap))

    /**
     * The component must provide ClickTracker because executeBindings reaches it through
     * mBindingComponent. invalidateAll comes last, once every listener exists, so the first pass
     * binds everything.
     */
    init {
        this@CyrorenScreenBinding.ensureBindingComponentIsNotNull(ClickTracker::class.java)
        this.backButton.setTag(null)
        this.searchButton.setTag(null)
        this.filterButton.setTag(null)
        this.sortButton.setTag(null)
        this.rootLayout = os[12] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.toolbarLayout.setTag(null)
        this.primaryList.setTag(null)
        this.secondaryList.setTag(null)
        this.tertiaryList.setTag(null)
        this.footerLayout.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.loadingBar.setTag(null)
        this.setRootTag(view)
        this.linkClickListener = ClickListener(this, 5)
        this.firstClickListener = ClickListener(this, 1)
        this.secondClickListener = ClickListener(this, 2)
        this.thirdClickListener = ClickListener(this, 3)
        this.fourthClickListener = ClickListener(this, 4)
        this.invalidateAll()
    }

    /**
     * Sets only 0x2000, which is part of every mask in executeBindings, so all reads and all view
     * groups run on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * The slot numbers match the updateRegistration calls in setHeaderState and executeBindings.
     * An unknown slot returns false, so the change is reported as not handled.
     */
    protected override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        localFieldObjId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHeaderStateSelectedDay(localFieldObj as ObservableField<app.sleep.cyroren.CyrorenSleepDateUiItem>,
                    localFieldObjId)
            }
            1 -> {
                return onChangeHeaderStateCanNavigateNext(localFieldObj as ObservableField<Boolean?>,
                    localFieldObjId)
            }
            2 -> {
                return onChangeHeaderStateIsSelectable(localFieldObj as ObservableField<Boolean?>,
                    localFieldObjId)
            }
            3 -> {
                return onChangeHeaderState(localFieldObj as app.sleep.cyroren.CyrorenSleepDateUiItem,
                    localFieldObjId)
            }
            4 -> {
                return onChangeHeaderState(localFieldObj as app.sleep.cyroren.WeekSleepState?,
                    localFieldObjId)
            }
            5 -> {
                return onChangeHeaderStateSelectedSummary(localFieldObj as ObservableField<app.io.serial.DetailModel?>,
                    localFieldObjId)
            }
            6 -> {
                return onChangeHeaderStateMonthSleepDates(localFieldObj as ObservableArrayList<app.sleep.cyroren.CyrorenSleepDateUiItem?>,
                    localFieldObjId)
            }
            7 -> {
                return onChangeHeaderStateIsLoading(localFieldObj as ObservableField<Boolean?>,
                    localFieldObjId)
            }
            8 -> {
                return onChangeHeaderStateWeekSleepDates(localFieldObj as ObservableArrayList<app.sleep.cyroren.CyrorenSleepDateUiItem?>,
                    localFieldObjId)
            }
            9 -> {
                return onChangeHeaderStateSelectedSleepData(localFieldObj as ObservableField<app.io.serial.DetailModel?>,
                    localFieldObjId)
            }
            10 -> {
                return onChangeHeaderStateSleepDetails(localFieldObj as ObservableField<app.veltenia.ui.VelteNiaUiItem?>,
                    localFieldObjId)
            }
            11 -> {
                return onChangeHeaderStateTitle(localFieldObj as ObservableField<String?>,
                    localFieldObjId)
            }
        }
        return false
    }

    /**
     * Each handler below reacts only to property id 0, by setting its slot's bit under the lock
     * and returning true. Other property ids leave dirtyFlags untouched.
     */
    private fun onChangeHeaderStateSelectedDay(
        HeaderStateSelectedDay: ObservableField<app.sleep.cyroren.CyrorenSleepDateUiItem>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateCanNavigateNext(
        HeaderStateCanNavigateNext: ObservableField<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateIsSelectable(
        HeaderStateIsSelectable: ObservableField<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 holds the selected day item itself, read out of selectedDay during binding. Changes
     * inside that item set 0x8, and of the view masks only tertiaryList's 0x3679 contains it.
     */
    private fun onChangeHeaderState(
        HeaderState: app.sleep.cyroren.CyrorenSleepDateUiItem?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 holds the header state registered in setHeaderState. Its bit 0x10 is in every mask
     * that reads a header field, so a change reported by the whole object rereads all of them.
     */
    private fun onChangeHeaderState(
        HeaderState: app.sleep.cyroren.WeekSleepState?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateSelectedSummary(
        HeaderStateSelectedSummary: ObservableField<app.io.serial.DetailModel?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateMonthSleepDates(
        HeaderStateMonthSleepDates: ObservableArrayList<app.sleep.cyroren.CyrorenSleepDateUiItem?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateIsLoading(
        HeaderStateIsLoading: ObservableField<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateWeekSleepDates(
        HeaderStateWeekSleepDates: ObservableArrayList<app.sleep.cyroren.CyrorenSleepDateUiItem?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateSelectedSleepData(
        HeaderStateSelectedSleepData: ObservableField<app.io.serial.DetailModel?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateSleepDetails(
        HeaderStateSleepDetails: ObservableField<app.veltenia.ui.VelteNiaUiItem?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeHeaderStateTitle(
        HeaderStateTitle: ObservableField<String?>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Id 77 sets the tooltip interaction and id 78 the header state. Any other id returns false,
     * so the caller can tell the variable is not one this layout declares.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (77 == variableId) {
            setListState(variable as TooltipView?)
        } else if (78 == variableId) {
            setHeaderState(variable as WeekSleepState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The interaction is not registered for changes, so only replacing it sets 0x1000. That bit
     * rebuilds all three lists and the swipe and touch handling.
     */
    override fun setListState(ListState: TooltipView?) {
        this.listState = ListState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    /**
     * Registering slot 4 first moves the change listener from the previous header state to the new
     * one.
     */
    override fun setHeaderState(HeaderState: WeekSleepState?) {
        updateRegistration(4, HeaderState)
        this.headerState = HeaderState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    /**
     * Takes and clears the bits under the lock, so changes reported while views are being updated
     * are kept for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var listState: TooltipView? = this.listState
        var headerState: WeekSleepState? = this.headerState
        var headerStateWeekSleepDates: ObservableArrayList<CyrorenSleepDateUiItem>? = null
        var headerStateSelectedDayGet: CyrorenSleepDateUiItem? = null
        var headerStateSleepDetailsGetValue: VelteNiaUiItem? = null
        var headerStateSelectedSleepDataGetValue: DetailModel? = null
        var headerStateCanNavigateNextGetValue = false
        var headerStateTitleGet: String? = null
        var headerStateIsLoading: ObservableField<out Boolean?>? = null
        var headerStateIsLoadingGetValue = false
        var headerStateMonthSleepDatesJavaLangObjectNull: ObservableArrayList<sleep.SleepUseCardUiItem>? =
            null
        var headerStateIsSelectableGet = false
        var headerStateIsSelectableGetValueNot = false
        var headerStateSelectedSummaryGetValue: DetailModel? = null

        // This first half rereads header fields only for the bits that need them and re-registers
        // each field in its slot. Each slot therefore follows whatever object headerState now
        // holds, or none when it is null. The later blocks write the values to views.
        if ((dirtyFlags and 0x3fffL) != 0L) {


            // These fields feed tertiaryList. When headerState is null, all of these locals stay
            // null and the null check before building the cards leaves that list empty.
            if ((dirtyFlags and 0x3679L) != 0L) {
                var headerStateSelectedDay: ObservableField<out CyrorenSleepDateUiItem?>? = null
                var headerStateSelectedSummary: ObservableField<out DetailModel?>? = null
                var headerStateSelectedSleepData: ObservableField<out DetailModel?>? = null
                var headerStateSleepDetails: ObservableField<out VelteNiaUiItem?>? = null

                if (headerState != null) {
                    // read headerState.selectedDay
                    headerStateSelectedDay = headerState.selectedDay
                    // read headerState.selectedSummary
                    headerStateSelectedSummary = headerState.selectedSummary
                    // read headerState.monthSleepDates
                    headerStateMonthSleepDatesJavaLangObjectNull = headerState.monthSleepDates
                    // read headerState.selectedSleepData
                    headerStateSelectedSleepData = headerState.selectedSleepData
                    // read headerState.sleepDetails
                    headerStateSleepDetails = headerState.sleepDetails
                }
                updateRegistration(0, headerStateSelectedDay)
                updateRegistration(5, headerStateSelectedSummary)
                updateRegistration(6, headerStateMonthSleepDatesJavaLangObjectNull)
                updateRegistration(9, headerStateSelectedSleepData)
                updateRegistration(10, headerStateSleepDetails)

                headerStateSelectedDayGet = headerStateSelectedDay?.get()
                // Registering the value, not only its holder, means an edit inside the currently
                // selected day is noticed. A different day set into selectedDay is noticed through
                // slot 0.
                updateRegistration(3, headerStateSelectedDayGet)
                headerStateSelectedSummaryGetValue = headerStateSelectedSummary?.get()
                headerStateSelectedSleepDataGetValue = headerStateSelectedSleepData?.get()
                headerStateSleepDetailsGetValue = headerStateSleepDetails?.get()
            }
            if ((dirtyFlags and 0x2012L) != 0L) {
                var headerStateCanNavigateNext: ObservableField<out Boolean?>? = null

                if (headerState != null) {
                    // read headerState.canNavigateNext
                    headerStateCanNavigateNext = headerState.canNavigateNext
                }
                updateRegistration(1, headerStateCanNavigateNext)

                // A null field or a null value both read as false, which later hides rootLayout.
                headerStateCanNavigateNextGetValue = headerStateCanNavigateNext?.get() ?: false
            }
            if ((dirtyFlags and 0x2014L) != 0L) {
                var headerStateIsSelectable: ObservableField<out Boolean?>? = null

                if (headerState != null) {
                    // read headerState.isSelectable
                    headerStateIsSelectable = headerState.isSelectable
                }
                updateRegistration(2, headerStateIsSelectable)

                // Example: when isSelectable holds true, the value is true and its negation false,
                // so the loading bar gets true and primaryList gets false.
                headerStateIsSelectableGet =
                    (headerStateIsSelectable?.get() ?: false)
                headerStateIsSelectableGetValueNot =
                    !headerStateIsSelectableGet
            }
            if ((dirtyFlags and 0x2090L) != 0L) {


                if (headerState != null) {
                    // read headerState.isLoading
                    headerStateIsLoading = headerState.isLoading
                }
                updateRegistration(7, headerStateIsLoading)

                headerStateIsLoadingGetValue = headerStateIsLoading?.get() ?: false
            }
            // The list object itself is only re-registered here and is then handed whole to
            // primaryList's model builder.
            if ((dirtyFlags and 0x3110L) != 0L) {


                if (headerState != null) {
                    // read headerState.weekSleepDates
                    headerStateWeekSleepDates = headerState.weekSleepDates
                }
                updateRegistration(8, headerStateWeekSleepDates)
            }
            // Example: a new title reported on slot 11 sets 0x800. Among the view masks only
            // 0x2810 contains it, so subtitleText is the only view that changes.
            if ((dirtyFlags and 0x2810L) != 0L) {
                var headerStateTitle: ObservableField<out String?>? = null

                if (headerState != null) {
                    // read headerState.title
                    headerStateTitle = headerState.title
                }
                updateRegistration(11, headerStateTitle)

                headerStateTitleGet = headerStateTitle?.get()
            }
        }
        // batch finished
        if ((dirtyFlags and 0x2000L) != 0L) {
            // api target 1

            mBindingComponent.getAnalyticsAdapter()
                .track(this.backButton, null, this.firstClickListener)
            // Listener ids per view: back 1, search 4, filter 2, sort 3; onItemClick maps each id
            // to an interaction callback.
            mBindingComponent.getAnalyticsAdapter()
                .track(this.searchButton, null, this.fourthClickListener)
            mBindingComponent.getAnalyticsAdapter()
                .track(this.filterButton, null, this.secondClickListener)
            mBindingComponent.getAnalyticsAdapter()
                .track(this.sortButton, null, this.thirdClickListener)
            // titleText is styled as a link and reports clicks through listener 5, which
            // onItemClick maps to onShow.
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.titleText,
                app.ui.TextAppearance.Link)
            mBindingComponent.getAnalyticsAdapter()
                .track(this.titleText, null, this.linkClickListener)
            app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.subtitleText,
                app.ui.TextAppearance.Heading3)
        }
        if ((dirtyFlags and 0x2090L) != 0L) {
            // api target 1

            app.ui.binding.ConnectionViewBindings.setVisibleOrGone(this.searchButton,
                headerStateIsLoadingGetValue)
            // The footer's two child views are looked up by id inside footerLayout on every pass
            // that runs this block.
            var constraintLayout: androidx.constraintlayout.widget.ConstraintLayout = this.footerLayout
            var viewById = constraintLayout.findViewById<TextView>(
                app.signup.R.id.continueButtonTextView)
            var todayLabel: TextView = constraintLayout.findViewById(
                app.signup.R.id.managedConnections)
            // Hidden when headerState is null, because the loading value then defaults to false.
            var visibility = if (headerStateIsLoadingGetValue) android.view.View.VISIBLE else android.view.View.GONE
            todayLabel.setVisibility(visibility)
            // OverlapHider receives the continue-button text view and the footer layout, and runs
            // whenever todayLabel's layout changes.
            todayLabel.addOnLayoutChangeListener(OverlapHider(viewById, constraintLayout))
        }
        // rootLayout is shown only when canNavigateNext holds true. A null state or a null value
        // counts as false.
        if ((dirtyFlags and 0x2012L) != 0L) {
            // api target 1

            app.ui.binding.ConnectionViewBindings.setVisibleOrGone(this.rootLayout,
                headerStateCanNavigateNextGetValue)
        }
        // primaryList and loadingBar get opposite flags. primaryList uses the invisible state,
        // which keeps its space in the layout, while loadingBar uses gone.
        if ((dirtyFlags and 0x2014L) != 0L) {
            // api target 1

            app.ui.binding.ConnectionViewBindings.setVisibleOrInvisible(this.primaryList,
                headerStateIsSelectableGetValueNot)
            app.ui.binding.ConnectionViewBindings.setVisibleOrGone(this.loadingBar,
                headerStateIsSelectableGet)
        }
        if ((dirtyFlags and 0x3110L) != 0L) {
            // api target 1

            this.primaryList.clear()
            // Rebuilds primaryList from the week's sleep dates and the interaction. It runs when
            // either of these, the header state, or a full invalidation changes.
            this.primaryList.withModels(InspireDocumentationModelsLambda(
                headerStateWeekSleepDates,
                listState,
                14))
            // The previous touch helper is detached before a new one is attached.
            swipeTouchHelper?.attachToRecyclerView(null)
            // The helper captures listState, so a new interaction needs a new helper; the mask
            // includes 0x1000 for that reason.
            swipeTouchHelper = SwipeTouchHelper(12, listState)
            swipeTouchHelper?.attachToRecyclerView(this.primaryList)
        }
        if ((dirtyFlags and 0x3000L) != 0L) {
            // api target 1

            // The touch handling needs the interaction; without one the lists are left as they are.
            if (listState != null) {
                attachSleepDateTouch(this.secondaryList,
                    listState)
                attachSleepDateTouch(this.tertiaryList,
                    listState)
            }
        }
        if ((dirtyFlags and 0x3010L) != 0L) {
            // api target 1

            this.secondaryList.clear()
            // secondaryList is built from the whole header state, so a field change such as
            // weekSleepDates (0x100) does not rebuild it. Only a new or changed header state, a
            // new interaction or a full invalidation does.
            this.secondaryList.withModels(InspireDocumentationModelsLambda(headerState,
                listState,
                13))
            this.secondaryList.setItemSpacingRes(app.signup.R.dimen.inspire_viewitem_one_padding_margin_size)
        }
        // Rebuilt when any of these changes: the selected day or its item, the summary, the sleep
        // data, the month dates, the details, the header state, the interaction, or a full
        // invalidation. The summary and the sleep data may still be null when the cards are built.
        if ((dirtyFlags and 0x3679L) != 0L) {
            // api target 1

            this.tertiaryList.clear()
            // The cards need a selected day, its cards, its details and the interaction; until all
            // are there the list stays empty.
            if (headerStateSelectedDayGet != null && headerStateMonthSleepDatesJavaLangObjectNull != null
                    && headerStateSleepDetailsGetValue != null && listState != null) {
                this.tertiaryList.withModels(DeviceCardsBuilder(headerStateSelectedDayGet,
                    headerStateSelectedSleepDataGetValue,
                    headerStateSelectedSummaryGetValue,
                    headerStateMonthSleepDatesJavaLangObjectNull,
                    headerStateSleepDetailsGetValue,
                    listState))
            }
            // The spacing is set even when no models were added.
            this.tertiaryList.setItemSpacingRes(app.signup.R.dimen.inspire_viewitem_one_padding_margin_size)
        }
        if ((dirtyFlags and 0x2810L) != 0L) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText,
                headerStateTitleGet)
        }
    }

    /**
     * Ids map to callbacks: 1 (back) to onRetry, 2 (filter) to onDismiss, 3 (sort) to
     * onViewClicked with the clicked view, and 4 (search) and 5 (title) both to onShow. With no
     * interaction set, every click does nothing.
     */
    override fun onItemClick(position: Int, view: View) {
        // localize variables for thread safety
        val listStateLocal = listState
        when (position) {
            1 -> {
                if (listStateLocal != null) {
                    listStateLocal.onRetry()
                }
            }
            2 -> {
                if (listStateLocal != null) {
                    listStateLocal.onDismiss()
                }
            }
            3 -> {
                if (listStateLocal != null) {
                    listStateLocal.onViewClicked(view)
                }
            }
            4 -> {
                if (listStateLocal != null) {
                    listStateLocal.onShow()
                }
            }
            5 -> {
                if (listStateLocal != null) {
                    listStateLocal.onShow()
                }
            }
        }
    }

    /**
     * Places the three views that have ids at slots 13, 14 and 15 of the mapped array. Slot 14
     * becomes the scroll view passed to the base class.
     */
    public companion object {
        private val viewIdMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.action_list_binding_2, 13)
            put(R.id.cyroren_screen_binding_2, 14)
            put(R.id.cyroren_screen_binding, 15)
        }
    }
}
