package app.module

import app.apisync.ApiSyncOperationRecord
import app.clinicaltrial.SurveyRepository
import app.remote.InspireApi2
import app.survey.UpdateClinicalTrialsAction
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.SurveyResultItemResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest
import java.time.ZoneId
import java.time.ZoneOffset

class SurveyResultsSyncAction(
    private val surveyQuestionnaireRepository: SurveyRepository,
    private val inspireService: InspireApi2,
    private val updateClinicalTrialsAction: UpdateClinicalTrialsAction
) : ResultMapper {

    /**
     * The input record is not used; every stored survey result is submitted.
     */
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        val surveyResultsRequest: List<SurveyResultsRequest> =
            surveyQuestionnaireRepository.getSurveyResults().map {
                SurveyResultsRequest(
                    date = DateTimeUtils.toIsoOffsetString(
                        zdt = it.createdAt.atZone(ZoneId.of("UTC"))
                            .withZoneSameInstant(ZoneOffset.UTC)
                    ),
                    surveyType = it.surveyType.value,
                    configurationId = it.configurationId,
                    surveyResults = surveyQuestionnaireRepository.deserializeAnswers(it.serializedAnswers)
                        ?.map { answer ->
                            SurveyResultItemResponse(
                                questionId = answer.questionId,
                                answerIds = answer.answers
                            )
                        } ?: emptyList()
                )
            }

        // Results are sent one at a time; the first failure returns its HTTP code and leaves it
        // and the rest stored, while those already sent are deleted locally once every result
        // sharing their configurationId was sent, so a retry resends only what remains.
        surveyResultsRequest.forEachIndexed { index, request ->
            val result = inspireService.submitSurveyResults(
                request
            ).execute()
            if (!result.isSuccessful) {
                return Err(result.code())
            }
            // Deletion is keyed by configurationId, so it covers every stored result sharing that
            // id and waits until the last of them was sent.
            if (surveyResultsRequest.drop(index + 1).none { it.configurationId == request.configurationId }) {
                surveyQuestionnaireRepository.deleteSurveyResults(request.configurationId)
            }
        }

        // Runs only after every result was accepted.
        updateClinicalTrialsAction.update()
        return Ok(true)
    }
}
