/*
 * Loads sleep history for a date range into SleepHistoryState, then updates the date label, the
 * fetched date and the chart legend. It first resolves the earliest swipeable day and stops if
 * that fails. It then builds SleepDataParams from that day, the range and the current tab, marks
 * every returned entry cached and passes the list to onSuccess. Outside demo mode, errors are
 * shown as a tracked toast, and legend sections are built only while the section list is empty.
 */
package app.sleep.history

import account.setup.ListAdapterBridge
import app.chart.FeatureFlags
import app.di.factory.SleepDataParams
import app.list.ShareContent
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.LegendItem
import app.util.DateTimeUtils
import com.galrario.R
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.sleep.history.SleepHistoryViewModel
import java.time.LocalDate

/**
 * Loading is set only after the first day resolves, so that early return leaves the loading flag
 * untouched and never calls onSuccess.
 */
suspend fun SleepHistoryViewModel.loadHistoryRangeCoroutine(
    startDate: LocalDate,
    endDate: LocalDate,
    shouldRefresh: Boolean,
    referenceDate: LocalDate,
    onSuccess: (List<CyrorenSleepDateUiItem>) -> Unit,
) {
    val state: SleepHistoryState = uiItem
    val firstDate = findFirstDayToSwipeToAction.refresh()
    if (firstDate !is Ok) return
    val startOfYear: LocalDate = firstDate.value
    // The state's startDate is overwritten with the resolved first day, not with the startDate
    // argument.
    state.startDate = startOfYear
    state.loading.set(true)
    // A null tab falls back to Interval.Week.
    val params: SleepDataParams = SleepDataParams(startOfYear, startDate, endDate, state.selectedHistoryTab.get() ?: Interval.Week)
    val result = getCyrorenDataAction.loadSleepData(params)
    val entries: List<CyrorenSleepDateUiItem>
    val error: Exception?
    if (result is Ok) {
        entries = result.value.first
        error = result.value.second
    } else {
        // A failed load gives no entries and no error, so no fetch-failure toast follows, though
        // the no-account message still can.
        error = null
        entries = emptyList()
    }
    for (item: CyrorenSleepDateUiItem in entries) {
        item.cachedFlag = true
    }
    // Reloads the endDate day only when a refresh was requested and the reference date is today;
    // in demo mode refreshOnResume must also be set.
    if (shouldRefresh && referenceDate.isEqual(LocalDate.now())) {
        if (!FeatureFlags.demoMode) loadSleepData(endDate) else if (state.refreshOnResume) loadSleepData(endDate)
    }
    // onSuccess runs before loading is cleared and before the label, selection and legend below
    // change.
    onSuccess.invoke(entries)
    state.loading.set(false)
    val errorMessageResId: Int?
    if (!FeatureFlags.demoMode) {
        // The missing-account message wins over the fetch-failure one; any other error, or none,
        // shows nothing.
        errorMessageResId = if (!hasCyrorenAccount()) com.galrario.features.sleep.R.string.cyroren_error_no_account else if (error is FailedToFetchCyrorenException) com.galrario.features.sleep.R.string.cyroren_error else null
        if (errorMessageResId != null) {
            val message: String = resources().getString(errorMessageResId)
            trackEvent("Information", "Toast", message, null)
            eventLiveData.postValue(ShareContent(message))
        }
    }
    // The label is rewritten only when the active tab has entries; otherwise it keeps its previous
    // text.
    if (!state.visibleEntries().isEmpty()) {
        val dateText = state.dateText
        dateText.set(
            if (state.isWeekTab()) {
                // Week labels that occur at least once; more than one means the entries span a range
                val weekCounts = ListAdapterBridge(
                    state.weekEntries,
                    this,
                    2,
                ).eachCount().filterValues { it >= 1 }
                // With two week labels A and B the text is "A - B " followed by the selected
                // date's year. With one label it is the month and year of the first week entry's
                // end date. On the month tab it comes from the last month entry's end date, and a
                // missing end date gives an empty string.
                if (weekCounts.size > 1) {
                    "${weekCounts.entries.first().key} - ${weekCounts.entries.last().key} " + "${state.selectedDate.get()?.year}"
                } else {
                    state.weekEntries.firstOrNull()?.endDate?.let { DateTimeUtils.formatMonthYear(it) } ?: ""
                }
            } else state.monthEntries.lastOrNull()?.endDate?.let { DateTimeUtils.formatMonthYear(it) } ?: ""
        )
    }
    val fetchedDate = state.fetchedDate
    // LocalDate.MIN is the state's starting value, so the default date is resolved only once, from
    // the non-null summaries of the visible entries.
    if (fetchedDate.get() == LocalDate.MIN) {
        val dates = state.visibleEntries().mapNotNull { item -> item.summary.get() }
        fetchedDate.set(decideDefaultActiveSelectedDateAction.resolveDisplayDate(ArrayList(dates)))
    }
    // hasChanges becomes true once the fetched date differs from initialDate.
    state.hasChanges.set(state.initialDate.get() != fetchedDate.get())
    val sections = state.sections
    // The legend is built once; later loads keep it even if tracker types change.
    if (sections.isEmpty()) {
        // Both appears in each group, so an entry of type Both adds the device items and the watch
        // item.
        val deviceColors: List<HealthTrackerType> = listOf(HealthTrackerType.InspireRemote2580, HealthTrackerType.Both)
        val watchColors: List<HealthTrackerType> = listOf(HealthTrackerType.CyrorenMat, HealthTrackerType.Both)
        if (state.visibleEntries().any { deviceColors.contains(it.trackerType) }) {
            sections.add(
                LegendItem(
                    colorResIds = listOf(R.drawable.ic_load_history_range_coroutine_color_res_ids_2),
                    labelResId = R.string.chart_metric_inspire_use_title,
                    drawable = 1,
                ),
            )
        }
        if (state.visibleEntries().any { watchColors.contains(it.trackerType) }) {
            sections.add(
                LegendItem(
                    colorResIds = listOf(R.drawable.ic_load_history_range_coroutine_color_res_ids_7),
                    labelResId = R.string.load_history_range_coroutine_label_res_id_2,
                    drawable = 0,
                ),
            )
        }
        // This item is always added, after any watch item and before the second device item.
        sections.add(
            LegendItem(
                colorResIds = listOf(R.drawable.ic_load_history_range_coroutine_color_res_ids_6, R.drawable.ic_load_history_range_coroutine_color_res_ids, R.drawable.ic_load_history_range_coroutine_color_res_ids_5),
                labelResId = R.string.pelde_ro_step_factory_8_title,
                drawable = 0,
            ),
        )
        if (state.visibleEntries().any { deviceColors.contains(it.trackerType) }) {
            sections.add(
                LegendItem(
                    colorResIds = listOf(R.drawable.ic_load_history_range_coroutine_color_res_ids_4, R.drawable.ic_load_history_range_coroutine_color_res_ids_3),
                    labelResId = R.string.load_history_range_coroutine_label_res_id,
                    drawable = 0,
                ),
            )
        }
    }
}
