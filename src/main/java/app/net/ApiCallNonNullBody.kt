/*
 * Wraps the Retrofit response from handleAll in a Result: Ok only for a 2xx code with a non-null
 * body, an HttpError carrying the code and error text otherwise, and InternalServerError when an
 * IOException is thrown.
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

suspend inline fun <reified T: Any>FeatureFlags.ApiCallNonNullBody(): Result<T, Exception>{

    try {
        val response = handleAll() as Response<T>?

        val code = response?.code() ?: 500
        val body = if ( response?.isSuccessful == true ) response.body() else null
        val errorBody = if ( response?.isSuccessful == true ) null else response?.errorBody()

        val message = response?.message() ?: ""

        val isSuccess = response?.isSuccessful == true

        // A null response counts as code 500, and a 204 with no body gives HttpError(204, "")
        // because errorBody is only read for unsuccessful responses.
        if (code in 200..299 && body != null) {
            return Ok(body)
        } else {
            return Err(HttpError(code, errorBody?.string() ?: ""))
        }
    } catch (e: IOException) {
        return Err(InternalServerError())
    }
}
