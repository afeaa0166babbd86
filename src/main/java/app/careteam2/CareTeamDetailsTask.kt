package app.careteam2

import app.remote.InspireApi2
import app.task.BaseTask

internal class CareTeamDetailsTask(private val inspireService: InspireApi2) : BaseTask() {
    /**
     * The cast throws ClassCastException when clinicId is null or not a String.
     */
    override suspend fun fetchClinicDetails(clinicId: Any?) = inspireService.getClinicDetails(clinicId as String)
}
