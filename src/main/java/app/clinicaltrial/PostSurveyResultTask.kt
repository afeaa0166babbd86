package app.clinicaltrial

import app.remote.InspireApi2
import app.task.SuspendTask
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest

/**
 * Wraps the survey result submission as a SuspendTask, so callers pass a SurveyResultsRequest and
 * get Unit.
 */
class PostSurveyResultTask(
    private val inspireService: InspireApi2,
) : SuspendTask<SurveyResultsRequest, Unit>() {
    override suspend operator fun invoke(request: SurveyResultsRequest) {
        inspireService.submitSurveyResultsSuspend(request)
    }
}
