package app.sleep.notifications

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.LocalNotificationResponse

class SleepNotificationFetcher(
    private val service: InspireApi2
) : FeatureFlags() {

    /**
     * An Ok may carry null (a response without body), so callers must handle a null value as well
     * as the String error, which is the HTTP status message.
     */
    suspend fun fetchNotifications(): Result<List<LocalNotificationResponse>?, String> {
        val response = service.getLocalNotifications()
        return if (response.isSuccessful) Ok(response.body()) else Err(response.message())
    }
}
