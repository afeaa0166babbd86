package app.careteam2

import app.remote.InspireApi2
import app.chart.FeatureFlags

internal class CareTeamDetailsTask(private val inspireService: InspireApi2) : FeatureFlags() {
    /**
     * The cast throws ClassCastException when clinicId is null or not a String.
     */
    override suspend fun handle(clinicId: Any?) = inspireService.getClinicDetails(clinicId as String)
}
