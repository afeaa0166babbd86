package app.auth

import app.mapper.ForgotPasswordRequestMapper
import app.remote.AccountApi
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * Uses the unauthenticated AccountApi, with Moshi and a mapper for the forgot-password request.
 */
class ResetPasswordRemoteAction @Inject constructor(
    private val nonProtectedApiService: AccountApi,
    private val moshi: Moshi,
    private val mapper: ForgotPasswordRequestMapper
)
