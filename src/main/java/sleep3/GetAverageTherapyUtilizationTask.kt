package sleep3

import app.chart.FeatureFlags
import app.remote.InspireApi2

/**
 * Forwards an end date and period length to the sleep utilization difference call.
 */
class GetAverageTherapyUtilizationTask (private val inspireService: InspireApi2
) : FeatureFlags() {

    /**
     * Input must be GetAverageTherapyUtilizationTaskParams; anything else throws
     * ClassCastException.
     */
    override suspend fun handle(input: Any?): Any? {
        val request = input as GetAverageTherapyUtilizationTaskParams
        return inspireService.getSleepUtilizationDifference(
            request.endDate,
            request.periodInDays
        )
        
    }
}
