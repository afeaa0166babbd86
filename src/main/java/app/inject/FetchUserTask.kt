package app.inject

import app.chart.Config
import app.remote.InspireApi2

/**
 * Request task that takes no input and fetches the user through makeRequest.
 */
class FetchUserTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    override suspend fun makeRequest() = inspireService.getUser()
}
