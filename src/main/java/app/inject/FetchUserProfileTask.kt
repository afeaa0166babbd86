package app.inject

import app.chart.Config
import app.remote.InspireApi2

/**
 * Takes no input; despite the class name it requests the available integrations.
 */
class FetchUserProfileTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    override suspend fun makeRequest() = inspireService.getAvailableIntegrations()
}
