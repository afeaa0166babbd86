package app.di.switching

import app.network.errors.HttpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import retrofit2.Response

/**
 * One Cyroren API call, with or without a parameter. Invoking it gives the response body as Ok, and
 * a non-2xx or no-content response or a thrown exception as Err.
 */
abstract class SwitchingAdapter {
    /** Calls without parameters unless an adapter takes one. */
    open suspend fun call(parameters: Any?): Any? = call()

    open suspend fun call(): Any? = throw UnsupportedOperationException()

    suspend operator fun invoke(parameters: Any? = null): Result<Any?, Exception> =
        try {
            when (val response = call(parameters)) {
                // "No content" comes back as HttpError(204), which callers read as "nothing there"
                // (CyrorenMatStatusUseCase: no order placed yet).
                is Response<*> ->
                    if (response.isSuccessful && response.code() != 204) Ok(response.body())
                    else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
                else -> Ok(response)
            }
        } catch (e: Exception) {
            Err(e)
        }
}
