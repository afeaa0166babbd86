package app.inject

import app.chart.Config
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.PatchUserJourneyRequest

class PatchUserJourneyTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    /**
     * The input must be a PatchUserJourneyRequest, otherwise the cast throws ClassCastException.
     */
    override suspend fun makeRequestWith(input: Any?) = inspireService.updateUserJourney(input as PatchUserJourneyRequest)
}
