package app.auth

import app.remote.AccountApi
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * Holds the unauthenticated AccountApi together with a Moshi instance.
 */
class JsonApiHelper @Inject constructor(
    private val nonProtectedApiService: AccountApi,
    private val moshi: Moshi
)
