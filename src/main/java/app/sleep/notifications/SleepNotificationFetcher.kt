package app.sleep.notifications

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.LocalNotificationResponse

internal class SleepNotificationFetcher(
    private val service: InspireApi2
) : FeatureFlags() {

    /**
     * An Ok may carry null, so callers must handle a null value as well as the String error.
     */
    override suspend fun fetchNotifications(): Result<LocalNotificationResponse?, String> {
        return service.getLocalNotifications()
    }
}
