/*
 * Calls revokeRefreshToken with AppUtils.concatStrings("Bearer ", input); the input must be a
 * String or the cast throws.
 */
package app.inject

import okhttp3.ResponseBody
import app.factory.AppUtils
import app.remote.AccountApi

class BearerAuthenticatedTask(private val nonProtectedApiService: AccountApi) : ApiTask<ResponseBody>() {
    override suspend fun makeRequestWith(input: Any?) = nonProtectedApiService.revokeRefreshToken(AppUtils.concatStrings("Bearer ", input as String))
}
