/*
 * Fetches sleep data for one record date through the view model and binds the first returned item
 * as the summary. The request spans from today to the record date, with the record date also as
 * the first day to click. An Err or an empty list leaves the summary as it was.
 */
package app.sleep3

import app.di.factory.SleepDataParams
import app.sleep.cyroren.CyrorenSleepDateUiItem
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import java.time.LocalDate

suspend fun loadDailySleep(
    viewModel: SleepSummaryViewModel,
    recordDate: LocalDate,
) {
    val today = LocalDate.now()
    val params =
        SleepDataParams(
            startDate = today,
            endDate = recordDate,
            firstDayToClick = recordDate,
        )
    // The cast expects an Ok value that pairs the item list with an optional fetch exception; that
    // exception is ignored here.
    @Suppress("UNCHECKED_CAST")
    val dailySleep = viewModel.getCyrorenDataForDayAction.processAsync(params) as Result<Pair<List<CyrorenSleepDateUiItem>, FailedToFetchCyrorenException?>, Exception>
    when (dailySleep) {
        is Ok ->
            dailySleep.value.first.firstOrNull()?.let {
                viewModel.bindSummary(it)
            }
        is Err -> {}
    }
}
