package app.di.switching

import app.remote.CyrorenApi
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest

internal class SelsaViaJourneyAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    /**
     * Parameters must be a SelsaViaJourneyRequest. The request is posted unchanged.
     */
    override suspend fun call(parameters: Any?): Any? =
        cyrorenService.updateOrderJourney(parameters as SelsaViaJourneyRequest)
}
