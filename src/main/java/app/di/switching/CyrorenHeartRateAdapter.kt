/*
 * Unpacks a HeartRateRequest and passes its start and end dates to getHeartRate.
 */
package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.heartRate.HeartRateRequest

internal class CyrorenHeartRateAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    override suspend fun call(parameters: Any?): Any? {
        // Any other parameter type, including null, throws ClassCastException here.
        val request = parameters as HeartRateRequest
        return cyrorenService.getHeartRate(
            startDate = request.startDate,
            endDate = request.endDate,
        )
    }
}
