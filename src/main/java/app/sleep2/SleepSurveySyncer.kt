/*
 * Saves a sleep survey for a date and uploads it, updating an existing survey when it has an id
 * and posting a new one otherwise. syncSurvey stores the survey through updateSleepSurveyState
 * first, so it is kept even if the upload fails. A failed upload schedules an UpdateSleepSurveys
 * sync job for a later retry. A successful upload copies the returned survey into the cached
 * summary for that date and saves again with the new id.
 */
package app.sleep2

import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.apisync.SyncJobType
import app.chart.FeatureFlags
import app.di.switching.SleepSummaryCache
import app.inject.UserRepository
import app.sleep.SleepState
import app.util.normalizeToIsoDate
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalDate
import sleep3.SleepSessionRepository
import sync.queue.ApiSyncOperationScheduler

class SleepSurveySyncer(
    private val sleepRepository: SleepSessionRepository,
    private val userRepository: UserRepository,
    private val apiSyncOperationRepository: ApiSyncOperationScheduler,
    private val cyrorenSleepData: SleepSummaryCache,
) {
    /**
     * Sync sleep survey submission for a given date.
     */
    fun syncSurvey(input: Pair<LocalDate, SleepSurveyEntity>) {
        val (date, survey) = input
        updateSleepSurveyState(date, survey)
        // do not send to the API if in demo mode.
        if (FeatureFlags.demoMode) {
            return
        }

        // A non-empty surveyId takes the update path, while a null or empty one posts a new survey
        // for the date.
        val remoteResponse =
            if (!survey.surveyId.isNullOrEmpty()) {
                sleepRepository.serviceOperator.updateSleepSurvey(survey)
            } else {
                sleepRepository.serviceOperator.postSleepSurvey(date, survey)
            }

        when (remoteResponse) {
            is Err -> {
                // The job is scheduled only when no UpdateSleepSurveys operation is queued, so
                // repeated failures do not add duplicates.
                if (apiSyncOperationRepository.apiSyncOperationDao.getOperation(SyncJobType.UpdateSleepSurveys).isEmpty()) {
                    apiSyncOperationRepository.scheduleOperation(
                        SyncJobType.UpdateSleepSurveys,
                        ""
                    )
                }
            }

            is Ok -> {
                // LocalDate.toString() gives the yyyy-MM-dd form, which is compared with each
                // normalized display date. If no summary matches, only the entity's id is updated.
                val sleepData =
                    cyrorenSleepData.summaries.firstOrNull {
                        it.displayDate.normalizeToIsoDate() == date.toString()
                    }
                sleepData?.sleepSurvey = remoteResponse.value
                // Writing the returned id back means a later sync of the same survey takes the
                // update path instead of posting again.
                survey.surveyId = remoteResponse.value.id
                updateSleepSurveyState(date, survey)
            }
        }
    }

    fun updateSleepSurveyState(
        date: LocalDate,
        survey: SleepSurveyEntity
    ) {
        // In demo mode, the cached summary with the matching survey id is rebuilt from the entity.
        // The reasons are summed by SleepIssue flag, so flags 1 and 4 give 5, and an empty list
        // gives null. The survey is then saved locally in every case.
        if (FeatureFlags.demoMode) {
            val sleepData =
                cyrorenSleepData.summaries.firstOrNull {
                    it.sleepSurvey?.id == survey.surveyId
                }
            if (sleepData != null) {
                sleepData.sleepSurvey =
                    SleepSurveyResponse(
                        survey.surveyId.orEmpty(),
                        survey.feeling ?: SleepState.Unknown,
                        survey.reasons.takeIf { it.isNotEmpty() }?.sumOf { (it as SleepIssue).flag }
                    )
            }
            sleepRepository.saveSurvey(date, survey)
            return
        }

        val user = userRepository.getUserOrFetch().component1()

        // Cyroren mat users get no local save here; their survey is kept only through the cached
        // summary after upload. A failed user fetch gives null, so the survey is saved.
        if (user?.enabledIntegrations != HealthTrackerType.CyrorenMat) {
            sleepRepository.saveSurvey(date, survey)
        }
    }
}
