/*
 * Unpacks a SnoringRequest and passes its start and end dates to getSnoring.
 */
package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.snoring.SnoringRequest

internal class CyrorenSnoringAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    override suspend fun call(parameters: Any?): Any? {
        // Any other parameter type, including null, throws ClassCastException here.
        val request = parameters as SnoringRequest
        return cyrorenService.getSnoring(
            startDate = request.startDate,
            endDate = request.endDate,
        )
    }
}
