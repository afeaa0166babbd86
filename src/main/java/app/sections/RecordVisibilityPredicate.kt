/*
 * Decides, for one section record, whether a removal condition holds, chosen by kind: kind 0
 * checks only whether the sleepiness-scale trial is inactive, and any other kind applies the
 * virtual check-in rule through the trial checker, survey repository and sync scheduler read from
 * the owning SectionRecordCleaner.
 */
package app.sections

import app.apisync.SyncJobType
import app.chart.ScreenId
import app.screen.SectionRecordUiItem
import app.survey2.SurveyType2
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class RecordVisibilityPredicate(
    private val owner: SectionRecordCleaner,
    private val kind: Int,
) : (SectionRecordUiItem) -> Boolean {
    override fun invoke(record: SectionRecordUiItem): Boolean {
        return when (kind) {
            // The record is ignored here; the answer depends only on trial state.
            0 -> !owner.checkIfClinicalTrialIsActiveAction.isWithinClinicalTrial(SurveyType2.EpworthSleepinessScale)
            else -> {
                if (!owner.checkIfClinicalTrialIsActiveAction.isWithinClinicalTrial(SurveyType2.VirtualCheckIn)) {
                    return true
                }
                if (record.sectionType != ScreenId.VirtualCheckIn) {
                    return false
                }

                // A missing bound becomes MIN; if the end is missing, nothing is before MIN, so
                // the result is false.
                val startTime = record.startTime ?: LocalDateTime.MIN
                val endTime = record.endTime ?: LocalDateTime.MIN

                val hasVirtualCheckInSurvey = owner.surveyQuestionnaireRepository.hasResultInRange(
                    startDate = startTime,
                    endDate = endTime,
                    surveyType = SurveyType.VirtualCheckIn,
                )
                val lastLoggedSurveyResultStatus =
                    owner.apiSyncOperationRepository.getOperation(SyncJobType.SendSurveyResults)

                // Bounds are exclusive: with start 09:00 and end 10:00, a sync at 09:30 UTC counts
                // but one at exactly 10:00 does not; no logged operation gives false.
                val isVirtualCheckInInRange = lastLoggedSurveyResultStatus?.run {
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(this.dateTime),
                        ZoneOffset.UTC
                    ).isAfter(startTime) && LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(this.dateTime),
                        ZoneOffset.UTC
                    ).isBefore(endTime)
                } ?: false

                return hasVirtualCheckInSurvey && isVirtualCheckInInRange
            }
        }
    }
}
