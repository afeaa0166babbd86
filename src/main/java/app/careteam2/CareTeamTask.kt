/*
 * Routes handleAll straight to the API's getClinics call and returns its result.
 */
package app.careteam2

import app.remote.InspireApi2
import app.chart.FeatureFlags

internal class CareTeamTask(private val inspireService: InspireApi2) : FeatureFlags() {
    override suspend fun handleAll() = inspireService.getClinics()
}
