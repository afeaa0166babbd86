/*
 * Turns the error body of a failed ApiResult into an exception: a JSON object that Moshi parses as
 * ApiErrorResponse is returned as is, and anything else becomes an HttpError with the status code
 * and raw text.
 */
package app.net

import app.network.errors.HttpError
import com.galrario.data.remote.ApiErrorResponse
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber

// Helper class to map ApiResult errors to Kotlin exceptions.
abstract class ApiErrorMapper(
    val moshi: Moshi
) {
    fun toApiError(apiResult: ApiResult): Exception {
        // The error body can only be read once, so keep its text for every branch.
        var errorString: String? = null

        try {
            errorString = apiResult.errorBody?.string()
            // A top-level array, string or number skips Moshi and falls to the HttpError branch.
            val errorJson = JSONTokener(errorString).nextValue()
            if (errorJson is JSONObject) {
                try {
                    val json = moshi.adapter(ApiErrorResponse::class.java)
                        .fromJson(errorJson.toString())

                    if (json != null)
                        return json
                } catch (exception: Exception) {
                    Timber.e(exception)
                }

                // Reached when Moshi throws or returns null, so the raw text still reaches the
                // caller.
                return HttpError(apiResult.code, errorString ?: "")
            } else {
                return HttpError(apiResult.code, errorString ?: "")
            }
        } catch (exception: Exception) {
            // If reading the body itself threw, errorString is still null and the message is
            // empty.
            Timber.e(exception)
            return HttpError(apiResult.code, errorString ?: "")
        }
    }

}
