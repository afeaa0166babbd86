package app.sleep.notifications

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.LocalNotificationResponse
import com.galrario.data.remote.models.sleep.mapToScheduleRequest

internal class SleepNotificationUploader(
    private val service: InspireApi2
) : FeatureFlags() {

    /**
     * The whole result is nullable, so callers must handle null separately from an Err.
     */
    override suspend fun uploadNotification(response: LocalNotificationResponse): Result<LocalNotificationResponse, String>? {
        val id = response.id
        // The id is passed to the service separately from the mapped request.
        val request = mapToScheduleRequest(response)
        return service.updateLocalNotification(id, request)

    }
}
