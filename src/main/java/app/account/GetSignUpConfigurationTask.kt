package app.account

import app.chart.FeatureFlags
import app.remote.AccountApi

 class GetSignUpConfigurationTask(
    nonProtectedApiService: AccountApi
): FeatureFlags<Unit, SignUpConfigurationResponse>() {
    /**
     * Stored under a shorter name; the constructor name marks it as the non-protected service.
     */
    private val apiService: AccountApi = nonProtectedApiService
    /**
     * The null result from the API is passed on unchanged.
     */
    override suspend fun fetch(): SignUpConfigurationResponse? =
        apiService.fetchSignUpConfiguration()
}
