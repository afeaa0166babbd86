/*
 * Builds the sleep survey for a given date from the survey stored in the sleep repository and the
 * cached Cyroren summary for the same date. A stored survey wins, and only its unknown feeling is
 * filled in from the Cyroren survey. Without one, a new SleepSurveyEntity is built from the
 * Cyroren survey. With neither source, the result is an Err with a plain Exception.
 */
package app.sleep2

import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.ble.RemoteHelpers
import app.di.switching.SleepSummaryCache
import app.sleep.SleepState
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.time.LocalDate
import sleep3.SleepSessionRepository

class SleepSessionBuilderAction(
    private val sleepRepository: SleepSessionRepository,
    private val cyrorenSleepData: SleepSummaryCache
) : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Result<SleepSurveyEntity?, Exception> {
        // The event must be a LocalDate, otherwise the cast throws.
        val date = event as LocalDate
        val survey = sleepRepository.getSurveyForDate(date)
        // Uses the first cached Cyroren summary whose display date matches the requested date.
        val response =
            cyrorenSleepData.summaries
                .firstOrNull { summary ->
                    DateTimeUtils.normalizeToIsoDate(summary.displayDate) == date.toString()
                }

        if (survey != null) {
            // A stored survey with an unknown feeling takes its feeling from the Cyroren survey
            // when that one is known.
            if (survey.feeling == SleepState.Unknown) {
                survey.feeling = when {
                    response == null -> SleepState.Unknown
                    response.sleepSurvey?.feeling != SleepState.Unknown -> response.sleepSurvey?.feeling

                    else -> SleepState.Unknown
                }
            }
            return Ok(survey)
        } else {
            return if (response != null) {
                val sleepStateUsed = response.sleepSurvey?.feeling ?: SleepState.Unknown

                // The reason is a bitmask: every SleepIssue whose flag shares a set bit with it is
                // kept, e.g. reason 5 keeps issues with flags 1 or 4. A null reason gives an empty
                // list.
                val factors = response.sleepSurvey?.reason?.let { reasonInt ->
                    SleepIssue.entries.filter { (it.flag and reasonInt) > 0 }
                } ?: emptyList()

                return Ok(
                    SleepSurveyEntity(
                        localId = "",
                        surveyId = response.sleepSurvey?.id,
                        feeling = sleepStateUsed,
                        reasons = factors
                    )
                )
            } else return Err(Exception())
        }
    }
}
