/*
 * Unpacks a SleepEventsRequest and passes its start and end dates to getSleepEvents.
 */
package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.sleep.SleepEventsRequest

internal class CyrorenSleepEventsAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    override suspend fun call(parameters: Any?): Any? {
        // Any other parameter type, including null, throws ClassCastException here.
        val request = parameters as SleepEventsRequest
        return cyrorenService.getSleepEvents(
            startDate = request.startDate,
            endDate = request.endDate,
        )
    }
}
