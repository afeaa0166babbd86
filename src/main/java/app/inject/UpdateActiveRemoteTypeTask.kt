package app.inject

import app.chart.Config
import app.remote.InspireApi2
import com.galrario.data.remote.models.user.UpdateActiveRemoteTypeRequest

/**
 * The input must be an UpdateActiveRemoteTypeRequest, otherwise the cast throws
 * ClassCastException.
 */
class UpdateActiveRemoteTypeTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    override suspend fun makeRequestWith(input: Any?) = inspireService.updateActiveRemoteType(input as UpdateActiveRemoteTypeRequest)
}
