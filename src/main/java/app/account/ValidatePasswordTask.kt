/*
 * Sends a password to the account API for validation; handle casts its item to String, so a null
 * or non-String item makes the cast throw.
 */
package app.account

import app.chart.FeatureFlags
import app.remote.AccountApi
import okhttp3.ResponseBody
import retrofit2.Response

 class ValidatePasswordTask(
    nonProtectedApiService: AccountApi
) : FeatureFlags() {
    private val apiService: AccountApi = nonProtectedApiService

    override suspend fun handle(item: Any?): Response<ResponseBody> =
        apiService.validatePassword(item as String)
}
