/*
 * Sends the answers from a finished questionnaire to the backend. It stamps them with the current
 * UTC time and the survey type, and skips any question without answers. After a successful post it
 * refreshes the local clinical-trial data. Failures in that refresh are ignored, while a failed
 * post returns its own error unchanged.
 */
package app.survey

import app.ble.RemoteHelpers
import app.clinicaltrial.SurveyQuestionnaireRepository
import app.util.toIsoOffsetString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.SurveyResultItemResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

class SaveQuestionnaireResultsAction(
    private val surveyQuestionnaireRepository: SurveyQuestionnaireRepository,
    private val updateClinicalTrialsAction: UpdateClinicalTrialsAction
) :
    RemoteHelpers() {
    override suspend fun handleEvent(input: Any?): Result<Unit, Exception> {
        val event = input as SaveQuestionnaireResultsActionParams
        val configurationId = event.configurationId

        // The clock is read in the "UTC" region zone. It is then rebased to the fixed UTC offset,
        // so the string gets an offset form for the same instant.
        val utcZone = ZonedDateTime.now(ZoneId.of("UTC"))
        // Convert the zoned date time to have an UTC offset without modifying its instant
        val utcZoneWithOffset = utcZone.withZoneSameInstant(ZoneOffset.UTC)

        val utcIsoStr = utcZoneWithOffset.toIsoOffsetString()

        val surveyType = event.surveyType.value

        // For example, three entries with one empty answer list give a request with two items.
        val surveyResults = event.surveyResults.entries
            // Only answered questions are sent
            .filter { it.answers.isNotEmpty() }
            .map { result ->
                SurveyResultItemResponse(
                    questionId = result.questionId,
                    answerIds = result.answers
                )
            }

        val requestBody = SurveyResultsRequest(
            date = utcIsoStr,
            surveyType = surveyType,
            configurationId = configurationId,
            surveyResults = surveyResults.toMutableList()
        )

        val result =
            surveyQuestionnaireRepository.surveyQuestionnaireRemoteSource.postSurveyResults(
                surveyResultsRequest = requestBody
            )
        // The result of the refresh is discarded, so a successful post is reported even if the
        // local sync fails.
        return if (result is Ok) {
            // Update local data only after saving survey result to backend
            updateClinicalTrialsAction.update()
            val data = result.value
            // An Ok without a value is still treated as a failure.
            if (data == null) {
                Err(java.lang.Exception())
            } else {
                Ok(data)
            }
        } else {
            // Unlike a null body, a failed post passes the backend's own exception through.
            Err((result as Err).error)
        }
    }
}
