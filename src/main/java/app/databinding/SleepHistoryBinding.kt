/*
 * Binds the sleep history screen: a date label, week and month tab buttons, a today button, an
 * achievements button, a legend, a highlights card, a progress bar and a day grid. The
 * SleepHistoryState is registered under local id 0, and six of its observable fields are
 * registered under ids 1 to 6 as executeBindings reads them. A change to any of them sets one
 * dirty bit. Each view is refreshed only when its own bit, the view-model bit or the
 * full-invalidation bit is set. Clicks reach onItemClick through four ClickListeners, which act on
 * the SleepHistoryViewModel held in state.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.component.ClickTracker
import app.binding.listeners.ClickListener
import app.binding.listeners.ItemClickCallback
import app.chart.FeatureFlags
import app.documentation.InspireDocumentationModelsLambda
import app.launch.CallbackLambda
import app.navigation.SimpleNavigation
import app.achievement.ui.GridSpacingDecoration
import app.sleep.history.Interval
import app.sleep.history.IntervalSource
import app.sleep.history.SleepHistoryState
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.TextAppearance
import app.ui.binding.ConnectionViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.history.SleepHistoryViewModel
import com.galrario.uiComponents.highlightsCard.HighlightsCard
import com.galrario.util.LegendView
import com.galrario.util.databinding.HistorySpanLayoutManager
import java.time.LocalDate

class SleepHistoryBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : LegendScreenBinding(
    bindingComponent, root,
    bindings.get(2) as ImageButton,
    bindings.get(3) as ImageButton,
    bindings.get(5) as AppCompatButton,
    bindings.get(4) as AppCompatButton,
    bindings.get(7) as LegendView,
    bindings.get(9) as ProgressBar,
    bindings.get(6) as EpoxyRecyclerView,
    bindings.get(0) as ConstraintLayout,
    bindings.get(10) as Toolbar,
    bindings.get(1) as TextView,
), ItemClickCallback {
    companion object {
        /**
         * Ids that mapBindings looks up and stores at indexes 10 to 13 of the bindings array.
         */
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.toolbar2, 10)
            put(R.id.action_list_binding_2, 11)
            put(R.id.sleep_history_binding_2, 12)
            put(R.id.sleep_history_binding, 13)
        }
    }

    /**
     * Starts with every bit set, and init then replaces it through invalidateAll. The bits are:
     * 0x1 view model, 0x2 loading, 0x4 sections, 0x8 date text, 0x10 hasChanges field, 0x20
     * selected tab, 0x40 showEmpty field, 0x80 state, and 0x100 full invalidation.
     */
    var dirtyFlags: Long = -1L
    val highlightsCard: HighlightsCard
    val monthClickListener: ClickListener
    val achievementsClickListener: ClickListener
    val weekClickListener: ClickListener
    val todayClickListener: ClickListener

    /**
     * Maps 14 views under root into an array whose fixed indexes the primary constructor casts;
     * index 8 is the highlights card, which init reads.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexMap),
    )

    init {
        // The binding component must be present, because the full bind calls its analytics
        // adapter.
        ensureBindingComponentIsNotNull(ClickTracker::class.java)
        achievementsButton.setTag(null)
        todayButton.setTag(null)
        monthButton.setTag(null)
        weekButton.setTag(null)
        legendView.setTag(null)
        highlightsCard = bindings.get(8) as HighlightsCard
        highlightsCard.setTag(null)
        progressBar.setTag(null)
        recyclerView.setTag(null)
        container.setTag(null)
        dateTextView.setTag(null)
        setRootTag(root)
        // The listener ids 1 to 4 select the branch in onItemClick. They are created before
        // invalidateAll schedules the first full bind that attaches them to the buttons.
        monthClickListener = ClickListener(this, 4)
        achievementsClickListener = ClickListener(this, 1)
        weekClickListener = ClickListener(this, 3)
        todayClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * The local ids match the updateRegistration calls: 0 is the view model in setViewModel, and 1
     * to 6 are the fields read in executeBindings.
     */
    override fun onFieldChange(
        id: Int,
        field: Any?,
        status: Int,
    ): Boolean = when (id) {
        0 -> onChangeViewModel(field as SleepHistoryState?, status)
        1 -> onChangeViewModelLoading(field as ObservableField<*>?, status)
        2 -> onChangeViewModelSections(field as ObservableArrayList<*>?, status)
        3 -> onChangeViewModelDateText(field as ObservableField<*>?, status)
        4 -> onChangeViewModelShowToday(field as ObservableField<*>?, status)
        5 -> onChangeViewModelSelectedTab(field as ObservableField<*>?, status)
        6 -> onChangeViewModelShowHighlights(field as ObservableField<*>?, status)
        else -> false
    }

    /**
     * Each onChange handler reacts only to field id 0 and sets its one bit. Any other id returns
     * false and leaves the flags unchanged.
     */
    private fun onChangeViewModel(state: SleepHistoryState?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(loading: ObservableField<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSections(sections: ObservableArrayList<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDateText(dateText: ObservableField<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowToday(showToday: ObservableField<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSelectedTab(selectedTab: ObservableField<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowHighlights(showHighlights: ObservableField<*>?, status: Int): Boolean {
        if (status == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * 256 is 0x100, which is part of every mask in executeBindings, so a full invalidation rebinds
     * every view and also re-attaches click tracking and text styles.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            this.dirtyFlags = 256L
        }
        requestRebind()
    }

    override fun executeBindings() {
        // The bits are snapshotted and cleared under the lock, so changes arriving during the bind
        // set fresh bits for the next pass.
        val flags = synchronized(this) {
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val viewModel = this.viewModel
        // Each value mask combines 0x100, the view-model bit 0x1 and the field's own bit. For
        // example, 0x103 refreshes loading on a full bind, a new view model or a loading change,
        // while a date text change alone gives 0x8 and skips it.
        val loading = if ((flags and 0x103L) != 0L) {
            val field = viewModel?.loading
            updateRegistration(1, field)
            ViewDataBinding.safeUnbox(field?.get())
        } else false
        val sections = if ((flags and 0x105L) != 0L) {
            val list = viewModel?.sections
            updateRegistration(2, list)
            list
        } else null
        val dateText = if ((flags and 0x109L) != 0L) {
            val field = viewModel?.dateText
            updateRegistration(3, field)
            field?.get()
        } else null
        val showToday = if ((flags and 0x111L) != 0L) {
            val field = viewModel?.hasChanges
            updateRegistration(4, field)
            ViewDataBinding.safeUnbox(field?.get())
        } else false
        // requests is read without registration, so the highlights card data refreshes only on a
        // new view model or a full bind.
        val highlights = if ((flags and 0x101L) != 0L) viewModel?.requests else null
        val selectedTab = if ((flags and 0x121L) != 0L) {
            val field = viewModel?.selectedHistoryTab
            updateRegistration(5, field)
            field
        } else null
        // tab is read outside any mask and is null when selectedTab was not read in this pass.
        val tab = selectedTab?.get()
        val showHighlights = if ((flags and 0x141L) != 0L) {
            val field = viewModel?.showEmpty
            updateRegistration(6, field)
            ViewDataBinding.safeUnbox(field?.get())
        } else false

        // Only on the full bind: click tracking is attached to the four buttons, and the tab
        // buttons and date label get their heading style.
        if ((flags and 0x100L) != 0L) {
            mBindingComponent.getAnalyticsAdapter().track(achievementsButton, null, achievementsClickListener)
            mBindingComponent.getAnalyticsAdapter().track(todayButton, null, todayClickListener)
            ConnectionViewBindings.applyTextAppearance(monthButton, TextAppearance.Heading3)
            mBindingComponent.getAnalyticsAdapter().track(monthButton, null, monthClickListener)
            ConnectionViewBindings.applyTextAppearance(weekButton, TextAppearance.Heading3)
            mBindingComponent.getAnalyticsAdapter().track(weekButton, null, weekClickListener)
            ConnectionViewBindings.applyTextAppearance(dateTextView, TextAppearance.Heading3)
        }
        if ((flags and 0x111L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(todayButton, showToday)
        }
        if ((flags and 0x121L) != 0L) {
            // The month and week buttons show as selected when they match the current tab. For
            // Interval.None, no layout manager is installed; any other tab installs a fresh
            // HistorySpanLayoutManager on each tab change.
            monthButton.setSelected(Interval.Month == selectedTab!!.get())
            weekButton.setSelected(Interval.Week == selectedTab.get())
            if (tab!! != Interval.None) {
                // Week view uses eight columns, month view seven
                val spanCount = if (tab == Interval.Week) 8 else 7
                recyclerView.setLayoutManager(
                    HistorySpanLayoutManager(spanCount, tab, recyclerView.getContext())
                )
                // The spacing decoration is attached once and kept across tab changes.
                if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is GridSpacingDecoration }) {
                    recyclerView.addItemDecoration(GridSpacingDecoration())
                }
            }
        }
        if ((flags and 0x105L) != 0L) {
            // A null sections list leaves the legend items it already had.
            sections?.let { legendView.legendItems = it }
        }
        if ((flags and 0x141L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(highlightsCard, showHighlights)
        }
        if ((flags and 0x101L) != 0L) {
            // Card data is pushed only when requests is non-null; its visibility is handled
            // separately through showEmpty above.
            highlights?.let { highlightsCard.setHighlightsCardData(it) }
        }
        if ((flags and 0x103L) != 0L) {
            ConnectionViewBindings.setVisibleOrGone(progressBar, loading)
        }
        if ((flags and 0x109L) != 0L) {
            TextViewBindingAdapter.setText(dateTextView, dateText)
        }
    }

    /**
     * id comes from the ClickListeners built in init: 1 achievements, 2 today, 3 week, 4 month.
     * Each branch casts state to SleepHistoryViewModel, does nothing when it is null, and records
     * a button-press event before acting.
     */
    override fun onItemClick(id: Int, item: View?) {
        when (id) {
            1 -> {
                val model: BaseViewModel? = this.state as SleepHistoryViewModel?
                if (model != null) {
                    model.trackEvent("Interaction", "Button Press", "Achievements", null)
                    model.navigate(SimpleNavigation(7))
                }
            }

            2 -> {
                val model = this.state as SleepHistoryViewModel?
                if (model != null) {
                    model.trackEvent("Interaction", "Button Press", "Today", null)
                    val uiItem = model.uiItem
                    // In demo mode the initial date becomes today; otherwise it becomes the
                    // fetched date. The range loaded still always starts from today, and isWeekTab
                    // picks the week flag and the callback.
                    uiItem.initialDate.set(
                        if (FeatureFlags.demoMode) LocalDate.now() else uiItem.fetchedDate.get()
                    )
                    val date = LocalDate.now()
                    if (uiItem.isWeekTab()) {
                        model.loadDateRange(date, true, InspireDocumentationModelsLambda(model,
                            date, 17))
                    } else {
                        model.loadDateRange(date, false, CallbackLambda(model, 16))
                    }
                }
            }

            3 -> {
                val model = this.state as SleepHistoryViewModel?
                if (model != null) {
                    model.trackEvent("Interaction", "Button Press", "Week", null)
                    val uiItem = model.uiItem
                    // Both cached entry lists are emptied before the week tab is selected. Loading
                    // then starts from the selected date, or from today if none is set.
                    uiItem.monthEntries.clear()
                    uiItem.weekEntries.clear()
                    uiItem.selectTab(Interval.Week)
                    val date = uiItem.selectedDate.get() ?: LocalDate.now()
                    model.loadDateRange(date, true, InspireDocumentationModelsLambda(model,
                        date, 17))
                }
            }

            4 -> {
                val model = this.state as SleepHistoryViewModel?
                if (model != null) {
                    model.trackEvent("Interaction", "Button Press", "Month", null)
                    val month = Interval.Month
                    val uiItem = model.uiItem
                    uiItem.selectTab(month)
                    // weekEntries must be searched before the clears below. For example, if one
                    // entry's endDate equals initialDate, that date is fetched; if no entry
                    // matches or the list is empty, the selected date is used; if that is null
                    // too, today is used.
                    val entries = uiItem.weekEntries
                    // Keep the initial date if it is among the loaded entries, else use the swiped date
                    var dateToFetch = uiItem.selectedDate.get()
                    if (!entries.isEmpty()) {
                        val initialDate = uiItem.initialDate
                        val iterator = entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as CyrorenSleepDateUiItem
                            if (entry.endDate == initialDate.get()) {
                                dateToFetch = initialDate.get()
                                break
                            }
                        }
                    }
                    val date = dateToFetch ?: LocalDate.now()
                    uiItem.monthEntries.clear()
                    uiItem.weekEntries.clear()
                    model.loadDateRange(date, false, CallbackLambda(model, 16))
                }
            }
        }
        return
    }

    /**
     * Stores the object that onItemClick casts and drives. It marks bit 0x80 and notifies id 34,
     * the same id setVariable routes here.
     */
    override fun setState(state: IntervalSource?): Unit {
        this.state = state
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x80L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Id 47 takes the SleepHistoryState and id 34 the state; any other id is rejected.
     */
    override fun setVariable(id: Int, variable: Any?): Boolean {
        when (id) {
            47 -> {
                setViewModel(variable as SleepHistoryState?)
                return true
            }

            34 -> {
                setState(variable as IntervalSource?)
                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: SleepHistoryState?): Unit {
        // Registering under local id 0 sends whole-object changes to onChangeViewModel. Its bit
        // 0x1 is part of every value mask, so all derived values are read again.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }
}
