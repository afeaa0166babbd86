/*
 * Chooses the date the week view is anchored on and then loads that week. It refreshes the first
 * day the user can swipe to, saves it as the week's start date, works out an anchor from the end
 * date of the last loaded day, and passes the anchor and any selected day to loadSleepWeek. If the
 * refresh fails, nothing changes and no week is loaded.
 */
package app.sleep.cyroren

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDate

class InitialDateLoader(private val viewModel: CyrorenSleepViewModel) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        (viewModel.findFirstDayToSwipeToAction.refreshAsync() as Result<LocalDate, Exception>).onSuccess { firstDay ->
            val weekState = viewModel.uiItem
            weekState.startDate = firstDay
            // If the end date is yesterday, today is used. An earlier end date that falls on a
            // different weekday steps forward to the next date on today's weekday: with today
            // Wednesday the 10th and an end date of Friday the 5th, it reaches the 10th. A missing
            // end date or an empty week falls back to today.
            val firstDate = weekState.weekSleepDates.lastOrNull()?.endDate?.let {
                when (it) {
                    LocalDate.now().minusDays(1) -> LocalDate.now()
                    else -> {
                        when {
                            // Move forward to the next day falling on today's weekday
                            it.dayOfWeek != LocalDate.now().dayOfWeek && it?.isAfter(LocalDate.now()) == false ->
                                generateSequence(it) { d -> d.plusDays(1) }
                                    .firstOrNull { d -> d.dayOfWeek == LocalDate.now().dayOfWeek }
                            else -> it
                        }
                    }
                }
            } ?: LocalDate.now()

            // The selected day is kept only if its id is set and not empty; otherwise the week
            // loads with no day chosen.
            val selectedDay =
                weekState.selectedDay.get()?.endDate?.takeIf { !weekState.selectedDay.get()?.id.isNullOrEmpty() }

            viewModel.loadSleepWeek(firstDate, selectedDay)
        }
    }
}
