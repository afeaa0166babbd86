/*
 * Casts the input to its params and passes the end date and period to the utilization difference
 * call. The result is returned unchanged.
 */
package sleep3

import app.di.switching.SwitchingAdapter
import app.remote.InspireApi2

class GetAverageTherapyUtilizationTask (private val inspireService: InspireApi2
) : SwitchingAdapter() {

    override suspend fun call(input: Any?): Any? {
        val request = input as GetAverageTherapyUtilizationTaskParams
        return inspireService.getSleepUtilizationDifference(
            request.endDate,
            request.periodInDays
        )
        
    }
}
