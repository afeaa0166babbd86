/*
 * Uses the backend's sleep-goal call as this ApiTask's request, so its result is typed
 * SleepGoalResponse.
 */
package app.inject

import com.galrario.data.remote.models.sleepGoal.SleepGoalResponse
import app.remote.InspireApi2

class FetchRemoteSleepGoalTask(
    private val inspireService: InspireApi2
) : ApiTask<SleepGoalResponse>(){
    override suspend fun makeRequest() = inspireService.getSleepGoal()
}
