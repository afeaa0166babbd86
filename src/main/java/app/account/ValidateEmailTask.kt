package app.account

import app.chart.FeatureFlags
import app.remote.AccountApi

 class ValidateEmailTask(
    nonProtectedApiService: AccountApi
) : FeatureFlags<String, String>() {
    private val apiService: AccountApi = nonProtectedApiService

    /**
     * Passes the input straight to the API; a null reply is passed on unchanged.
     */
    override suspend fun execute(input: String): String? =
        apiService.validateEmail(input)
}
