/*
 * Fetches the sleep survey for the selected day's end date, or today when nothing is selected, and
 * copies it onto the selected item and the sleep details. These receive a feeling icon, the survey
 * id as the note, the feeling state and the edit flag. A failed or missing survey maps to Unknown.
 */
package app.sleep.cyroren

import app.sleep.SleepState
import app.util.DateTimeUtils
import com.github.michaelbull.result.get
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDate

class UpdateSelectedDayIcons(private val viewModel: CyrorenSleepViewModel) {

    suspend fun update() {
        val date = viewModel.uiItem.selectedDay.get()?.endDate ?: LocalDate.now()
        val result =
            viewModel.fetchSleepSurveyForDateAction.handleEvent(
                date,
            )
        // get() returns the value on Ok and null on Err, so a failed fetch is handled like a
        // missing survey.
        val surveyResult = result.get()
        viewModel.uiItem.selectedDay.get()?.iconRes?.set(
            when (surveyResult?.feeling ?: SleepState.Unknown) {
                SleepState.Tired -> {
                    R.drawable.ic_poor
                }
                SleepState.Ok -> {
                    R.drawable.ic_normal
                }
                SleepState.WellRested -> {
                    R.drawable.ic_excellent
                }
                SleepState.Unknown -> {
                    // Unknown sets resource id 0, which is not a valid drawable id.
                    0
                }
            }
        )
        viewModel.uiItem.selectedDay.get()?.note = surveyResult?.surveyId
        viewModel.uiItem.sleepDetails.get()?.apply {
            velteNiaState?.set(
                surveyResult?.feeling ?: SleepState.Unknown
            )
            // Editing is only allowed for the last five days.
            val isToday = DateTimeUtils.daysSince(date) < 5L
            canEdit?.set(isToday)
        }
    }
}
