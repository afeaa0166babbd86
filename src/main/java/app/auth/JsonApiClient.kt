/*
 * Injectable holder exposing the AccountApi service and Moshi instance it receives.
 */
package app.auth

import app.remote.AccountApi
import com.squareup.moshi.Moshi
import javax.inject.Inject

class JsonApiClient @Inject constructor(
    val nonProtectedApiService: AccountApi,
    val moshi: Moshi
)
