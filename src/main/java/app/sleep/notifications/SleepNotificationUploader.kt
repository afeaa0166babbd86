/*
 * Sends one local notification back to the server as a schedule request under its id, and reports
 * the outcome as a Result.
 */
package app.sleep.notifications

import app.chart.FeatureFlags
import app.network.errors.HttpError
import app.remote.InspireApi2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.LocalNotificationResponse
import com.galrario.data.remote.models.sleep.mapToScheduleRequest

class SleepNotificationUploader(
    private val service: InspireApi2
) : FeatureFlags() {

    /**
     * Ok carries the uploaded notification; a non-2xx response is an Err with its status.
     */
    suspend fun uploadNotification(response: LocalNotificationResponse): Result<LocalNotificationResponse, Exception> {
        val id = response.id
        val request = response.mapToScheduleRequest()
        val result = service.updateLocalNotification(id, request)
        // The response body is never read, so Ok returns the caller's own object. The Err keeps
        // both the status code and the message. Exceptions thrown by the call itself are not
        // caught here.
        return if (result.isSuccessful) Ok(response) else Err(HttpError(result.code(), result.message()))

    }
}
