package app.account

import app.network.errors.HttpError
import app.network.errors.InternalServerError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Wraps the sign-up tasks without any logic of its own.
 */
class AccountConfigurationRepository(
    val accountConfigurationRemoteSource: SignUpTasks
) {
    /** Sends the email for validation; a non-2xx reply is an HttpError carrying the error body. */
    suspend fun validateEmail(email: String): Result<ResponseBody?, Exception> =
        toResult { accountConfigurationRemoteSource.validateEmailTask.handle(email) }

    /** Sends the encoded password for validation; a non-2xx reply is an HttpError carrying the error body. */
    suspend fun validatePassword(password: String): Result<ResponseBody?, Exception> =
        toResult { accountConfigurationRemoteSource.validatePasswordTask.handle(password) }

    private suspend fun toResult(call: suspend () -> Response<ResponseBody>?): Result<ResponseBody?, Exception> =
        try {
            val response = call()
            val code = response?.code() ?: 500
            if (code in 200..299) {
                Ok(response?.body())
            } else {
                Err(HttpError(code, response?.errorBody()?.string() ?: ""))
            }
        } catch (e: IOException) {
            Err(InternalServerError())
        }
}
