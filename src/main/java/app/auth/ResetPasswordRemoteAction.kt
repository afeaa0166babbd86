/*
 * Sends a password reset for a ForgotPasswordEntity: the mapper builds the request, a blocking
 * call sends it, and the reply becomes a Result, with Ok(true) for a 2xx status.
 */
package app.auth

import app.auth2.ForgotPasswordEntity
import app.mapper.ForgotPasswordRequestMapper
import app.network.errors.HttpError
import app.network.errors.InternalServerError
import app.remote.AccountApi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

class ResetPasswordRemoteAction @Inject constructor(
    private val nonProtectedApiService: AccountApi,
    private val moshi: Moshi,
    private val mapper: ForgotPasswordRequestMapper
) {
    /** Sends the new password with the validation ids; a non-2xx reply is an HttpError carrying the error body. */
    fun resetPassword(entity: ForgotPasswordEntity): Result<Boolean, Exception> =
        try {
            // execute() runs synchronously, so this blocks the calling thread until the server
            // answers.
            val response = nonProtectedApiService.requestPasswordReset(mapper.map(entity)).execute()
            if (response.isSuccessful) {
                Ok(true)
            } else {
                Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
            }
        } catch (e: IOException) {
            // Only IOException is caught, including one from reading the error body; other
            // exceptions, such as any from the mapper, reach the caller.
            Err(InternalServerError())
        }
}
