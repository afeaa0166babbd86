package app.inject

import app.chart.FeatureFlags
import app.remote.InspireApi2

class AccountStatusTask(
    private val inspireService: InspireApi2,
) : FeatureFlags() {

    /**
     * The account status request runs through the FeatureFlags base class.
     */
    override suspend fun performRequest() = inspireService.getAccountStatus()
}
