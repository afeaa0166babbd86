/*
 * Holds the data-binding state of the sleep history screen: week and month entry lists, the
 * selected tab and dates, loading flags and legend sections. visibleEntries and isWeekTab choose
 * the week list only when the tab is Interval.Week; any other value, including null or None,
 * selects the month list.
 */
package app.sleep.history

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.highlights.HighlightsCardUiItem
import app.list.ObservableModel
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.LegendItem
import app.util.DateTimeUtils
import java.time.LocalDate

class SleepHistoryState : ObservableModel() {
    val dateText: ObservableField<String?> = ObservableField(DateTimeUtils.formatMonthYear(LocalDate.now()))
    val hasChanges: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    val weekEntries: ObservableArrayList<CyrorenSleepDateUiItem> = ObservableArrayList<CyrorenSleepDateUiItem>()
    val monthEntries: ObservableArrayList<CyrorenSleepDateUiItem> = ObservableArrayList<CyrorenSleepDateUiItem>()
    public val selectedDate: ObservableField<LocalDate?> =
        ObservableField<LocalDate?>(LocalDate.now())
    public val loading: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    /**
     * LocalDate.MIN marks a fetched date not yet resolved; the history load replaces it on its
     * first pass.
     */
    public val fetchedDate: ObservableField<LocalDate?> = ObservableField<LocalDate?>(LocalDate.MIN)
    public val initialDate: ObservableField<LocalDate?> = ObservableField(LocalDate.now())
    public val sections: ObservableArrayList<LegendItem> = ObservableArrayList<LegendItem>()
    public val selectedHistoryTab: ObservableField<Interval?> = ObservableField<Interval?>(Interval.Week)
    /**
     * Starts at the first day of the current month until a history load sets it.
     */
    public var startDate: LocalDate = LocalDate.now().withDayOfMonth(1)
    public val requests: HighlightsCardUiItem = HighlightsCardUiItem()
    public val showEmpty: ObservableField<Boolean?> = ObservableField<Boolean?>(false)
    public var refreshOnResume: Boolean = false
    public fun visibleEntries(): ObservableArrayList<CyrorenSleepDateUiItem> =
        if (selectedHistoryTab.get() == Interval.Week) weekEntries else monthEntries
    public fun isWeekTab(): Boolean = selectedHistoryTab.get() == Interval.Week
    public fun selectTab(tab: Interval) {
        // Setting None first makes reselecting the same tab still notify observers, since
        // ObservableField notifies only when the value changes.
        selectedHistoryTab.set(Interval.None)
        selectedHistoryTab.set(tab)
    }
}
