package app.clinicaltrial

import app.remote.InspireApi2
import app.task.SuspendTask
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Wraps the survey result submission as a SuspendTask, so callers pass a SurveyResultsRequest and
 * get the response.
 */
class PostSurveyResultTask(
    private val inspireService: InspireApi2,
) : SuspendTask<SurveyResultsRequest, Response<ResponseBody>>() {
    override suspend operator fun invoke(request: SurveyResultsRequest) =
        inspireService.submitSurveyResultsSuspend(request)
}
