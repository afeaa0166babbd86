package app.inject

import app.network.errors.HttpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import retrofit2.Response

/**
 * One API request, with or without an input. execute gives the body of a 2xx response as Ok, and
 * a non-2xx response (as HttpError) or a thrown exception as Err.
 */
abstract class ApiTask<T> {
    /** Requests without an input unless a task takes one. */
    protected open suspend fun makeRequestWith(input: Any?): Response<T> = makeRequest()

    protected open suspend fun makeRequest(): Response<T> = throw UnsupportedOperationException()

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(input: Any? = null): Result<T, Exception> =
        try {
            val response = makeRequestWith(input)
            if (response.isSuccessful) Ok(response.body() as T)
            else Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
        } catch (e: Exception) {
            Err(e)
        }
}
