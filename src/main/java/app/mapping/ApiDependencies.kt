/*
 * Bundles the account API and the Moshi instance so they can be passed together.
 */
package app.mapping

import app.remote.AccountApi
import com.squareup.moshi.Moshi

class ApiDependencies(
    val nonProtectedApiService: AccountApi,
    val moshi: Moshi
)
