/*
 * Sends the given body through handle and maps the Retrofit response to a Result; here any 2xx
 * code yields Ok even when the response body is null, and an IOException becomes
 * InternalServerError.
 */
package app.net

import app.chart.FeatureFlags
import app.network.errors.HttpError
import app.network.errors.InternalServerError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.io.IOException
import retrofit2.Response

suspend inline fun <reified  T : Any>FeatureFlags.ApiCallWithBody( body : T) : Result<T?, Exception>{

    try {
        val response = handle(body) as Response<T>?

        val code = response?.code() ?: 500
        // This shadows the body parameter, so from here on body means the response body, not the
        // request.
        val body = if ( response?.isSuccessful == true ) response.body() else null
        val errorBody = if ( response?.isSuccessful == true ) null else response?.errorBody()

        val message = response?.message() ?: ""

        val isSuccess = response?.isSuccessful == true

        return if (code in 200..299) {
            Ok(body)
        } else {
            Err(HttpError(code, errorBody?.string() ?: ""))
        }
    } catch (e: IOException) {
        return Err(InternalServerError())
    }
}
