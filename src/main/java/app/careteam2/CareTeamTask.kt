package app.careteam2

import app.remote.InspireApi2
import app.task.BaseTask

internal class CareTeamTask(private val inspireService: InspireApi2) : BaseTask() {
    /**
     * Calls the service directly with no extra handling.
     */
    override suspend fun fetchClinics() = inspireService.getClinics()
}
