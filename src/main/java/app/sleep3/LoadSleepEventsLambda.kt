/*
 * Loads timeline events for the current record's night and fills the timeline drawer with them.
 * With no network it resets state with NoInternet and returns before any request. An empty list
 * resets with NoData, and an Err resets with Exception. On a non-empty result it clears the drawer
 * error, replaces the drawer items, hides the progress indicator and recomputes whether the
 * amplitude-level drawer is shown.
 */
package app.sleep3

import app.chart.data.ErrorMessage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SleepEventsRequest
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import java.time.LocalDate
import sleep2.SleepTimelineUiItem

suspend fun loadSleepEvents(viewModel: SleepSummaryViewModel) {
    if (!viewModel.isNetworkAvailable()) {
        viewModel.resetState(ErrorMessage.NoInternet)
        return
    }
    // The window runs from midnight of the record's end date to midnight of the next day, so an
    // end date D gives D at 00:00 through D+1 at 00:00.
    val startDate = viewModel.state.sleepRecord?.endDate?.atTime(0, 0, 0)
    val endDate = startDate?.plusDays(1)
    // With no record, the bounds fall back to today and tomorrow as bare dates, without the time
    // part that LocalDateTime.toString adds.
    val sleepEventsRequest =
        SleepEventsRequest(
            startDate?.toString() ?: LocalDate.now().toString(),
            endDate?.toString() ?: LocalDate.now().plusDays(1).toString(),
        )
    @Suppress("UNCHECKED_CAST")
    val result = viewModel.getSleepEventsAction.processAsync(sleepEventsRequest) as Result<List<SleepTimelineUiItem>, Exception>
    when (result) {
        is Ok -> {
            if (result.value.isEmpty()) {
                viewModel.resetState(ErrorMessage.NoData)
            } else {
                viewModel.state.sleepTimelineDrawerUiItem.drawerError.set(null)
                viewModel.state.sleepTimelineDrawerUiItem.apply {
                    items.clear()
                    items.addAll(result.value)
                    progressVisibility.set(false)
                }
                // Uses the same visibility rule as the sleepChartData observer in
                // SleepSummaryUiItem, so the two stay consistent.
                viewModel.state.shouldAmplitudeLevelDrawerBeVisible
                    .set(
                        viewModel.state.sleepRecord?.let { !it.isCyrorenActive() && it.wearMinutes != 0 } ?: false,
                    )
            }
        }
        is Err -> viewModel.resetState(ErrorMessage.Exception)
    }
}
