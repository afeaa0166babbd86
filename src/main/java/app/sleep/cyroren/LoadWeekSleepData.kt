/*
 * Loads the seven days ending at dateToFetch, or today when it is null. On success it appends them
 * to the accumulated history and shows the last seven history entries as the visible week. It then
 * selects and expands the entry matching selectedDate, or the last entry, and turns off selection
 * and forward navigation. An Err leaves all state untouched.
 */
package app.sleep.cyroren

import app.di.factory.SleepDataParams
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.FailedToFetchCyrorenException
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDate

class LoadWeekSleepData(private val viewModel: CyrorenSleepViewModel, private val dateToFetch: LocalDate?, private val selectedDate: LocalDate?) {

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val result = viewModel.getCyrorenDataAction.processAsync(
            SleepDataParams(
                viewModel.uiItem.startDate,
                dateToFetch?.minusDays(6) ?: LocalDate.now().minusDays(6),
                dateToFetch ?: LocalDate.now()
            )
        ) as Result<Pair<List<CyrorenSleepDateUiItem>, FailedToFetchCyrorenException?>, Exception>
        when(result) {
            is Ok -> {
                val data = result.value.first
                viewModel.uiItem.apply {
                    // Later fetches pass this value as the first SleepDataParams argument.
                    startDate = LocalDate.now().minusDays(60)
                    // Loading stays on only when a specific date other than today was requested.
                    isLoading.set(selectedDate != null && selectedDate != LocalDate.now())
                    // History is appended to, never cleared here, so takeLast(7) shows the seven
                    // most recently appended entries, or all of them if there are fewer.
                    weekSleepHistory.apply { addAll(data) }
                    val dates = weekSleepHistory.takeLast(7)
                    weekSleepDates.apply {
                        clear()
                        addAll(dates)
                    }
                    // When no entry matches selectedDate, the last entry is selected; when the
                    // week is empty, null is set.
                    selectedDay.apply {
                        set(weekSleepDates.find { it.endDate == selectedDate }?.apply {
                            expanded.set(true)
                        } ?: weekSleepDates.lastOrNull()?.apply {
                            expanded.set(true)
                        })
                    }
                    isSelectable.set(false)
                    canNavigateNext.set(false)
                }
                viewModel.updateSelectedDateLabel()
            }
            is Err -> {
            }
        }
    }
}
