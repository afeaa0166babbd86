/*
 * Pushes every locally stored sleep survey to the syncer, then judges success by rereading the
 * repository. It returns Ok(true) only when no surveys remain, and Err(0) otherwise.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.sleep2.SleepSurveySyncer
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import sleep3.SleepSessionRepository

class SleepSurveySyncAction(
    private val sleepRepository: SleepSessionRepository,
    private val updateSleepSurveyAction: SleepSurveySyncer
) : ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        sleepRepository.getSurveys().forEach { surveyPair ->
            updateSleepSurveyAction.syncSurvey(surveyPair.first to surveyPair.second!!)
        }

        return if (sleepRepository.getSurveys().isEmpty()) {
            Ok(true)
        } else {
            Err(0)
        }
    }
}
