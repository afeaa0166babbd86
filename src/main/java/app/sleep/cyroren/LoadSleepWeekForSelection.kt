/*
 * Fetches the seven days ending at endDayOfWeek through the view model's data action and, if any
 * days come back, swaps them into the visible week. It re-expands the entry whose end date matches
 * the current selection and, when forceSelect is set, selects an edge day of the new week. A
 * failed fetch becomes an empty list plus its error, so both outcomes share the final steps:
 * refresh the label, turn selection off, then pass the error on.
 */
package app.sleep.cyroren

import app.di.factory.SleepDataParams
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDate

class LoadSleepWeekForSelection(
    private val viewModel: CyrorenSleepViewModel,
    private val endDayOfWeek: LocalDate,
    private val swipeDirection: Direction,
    private val forceSelect: Boolean,
) {

    suspend fun load() {
        val sleepData = viewModel.uiItem
        // The start is six days before the end, so the range has seven days counting both ends: an
        // end on the 14th gives a start on the 8th.
        val startDate = endDayOfWeek.minusDays(6)
        @Suppress("UNCHECKED_CAST")
        val result =
            viewModel.getCyrorenDataAction.processAsync(
                SleepDataParams(
                    viewModel.uiItem.startDate,
                    startDate,
                    endDayOfWeek,
                )
            ) as Result<Pair<List<CyrorenSleepDateUiItem>, FailedToFetchCyrorenException?>, Exception>

        // On Err, data is empty, so the list and the selection below stay unchanged, but the error
        // still reaches handleError at the end.
        val (data, throwable) =
            when (result) {
                is Ok -> {
                    result.value
                }
                is Err -> {
                    Pair(emptyList<CyrorenSleepDateUiItem>(), result.error)
                }
            }

        if (data.isNotEmpty()) {
            // Runs before the list is replaced, so the swipe is tracked only when a week came back.
            viewModel.trackSwipe(swipeDirection)
            // Expand the item matching the selected day, then update the list content in place.
            data
                .find { it.endDate == sleepData.selectedDay.get()?.endDate }
                ?.expanded
                ?.set(true)
            sleepData.weekSleepDates.apply {
                clear()
                addAll(data)
            }

            if (forceSelect) {
                // A RIGHT swipe selects the last day of the new week; any other direction selects
                // the first.
                val dateToSelect = if (swipeDirection == Direction.RIGHT) data.lastOrNull() else data.firstOrNull()

                if (dateToSelect != null) {
                    viewModel.selectDate(dateToSelect)
                }
            }
        }
        viewModel.updateSelectedDateLabel()
        sleepData.isSelectable.set(false)

        // Runs after all UI state is updated; on Ok the error is the pair's second element and may
        // be null.
        viewModel.handleError(throwable)
    }
}
