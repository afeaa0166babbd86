/*
 * Posts a SelsaViaRequest through cyrorenService and returns Ok for a 2xx code, the error from
 * toApiError otherwise, and InternalServerError if an IOException is thrown.
 */
package app.net

import app.di.switching.CyrorenMoshiAdapter
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SelsaViaRequest
import app.network.errors.InternalServerError
import java.io.IOException

internal suspend inline fun CyrorenMoshiAdapter.SelsaViaCall(body: SelsaViaRequest): Result<Unit?, Exception> {

    try {
        val response = ApiResult(cyrorenService.postMatOrder(body))

        return if (response.code in 200..299) {
            // The body is cast to Unit?, so callers learn only that the call succeeded.
            Ok(response.body as Unit?)
        } else {
            Err(
                toApiError(
                    response
                )
            )
        }
    } catch (e: IOException) {
        return Err(InternalServerError())
    }
}
