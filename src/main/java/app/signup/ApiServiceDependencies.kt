/*
 * Holds the account API client and Moshi for sign-up calls.
 */
package app.signup

import app.remote.AccountApi
import com.squareup.moshi.Moshi

class ApiServiceDependencies(
    val nonProtectedApiService: AccountApi,
    val moshi: Moshi
)
