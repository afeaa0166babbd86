package app.clinicaltrial

import app.network.errors.HttpError
import com.galrario.data.remote.models.clinicalTrial.SurveyConfigurationResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Holds the questionnaire fetch entry and the result posting task, and wraps both calls as
 * results.
 */
class SurveyQuestionnaireRemoteSource(

    private val getSurveyQuestionnaireTask: SurveySubmitter,
    val postSurveyResultTask: PostSurveyResultTask,

) {

    /** The body of a 2xx response as Ok; a non-2xx response (as HttpError) or a thrown exception as Err. */
    suspend fun getSurveyConfiguration(configurationId: String): Result<SurveyConfigurationResponse?, Exception> =
        try {
            val response = getSurveyQuestionnaireTask.handle(configurationId)
            if (response.isSuccessful) Ok(response.body())
            else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
        } catch (e: Exception) {
            Err(e)
        }

    /** Ok(Unit) for a 2xx response; a non-2xx response (as HttpError) or a thrown exception as Err. */
    suspend fun postSurveyResults(surveyResultsRequest: SurveyResultsRequest): Result<Unit, Exception> =
        try {
            val response = postSurveyResultTask(surveyResultsRequest)
            if (response.isSuccessful) Ok(Unit)
            else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
        } catch (e: Exception) {
            Err(e)
        }
}
