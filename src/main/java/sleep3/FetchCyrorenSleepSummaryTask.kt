package sleep3

import app.di.switching.SwitchingAdapter
import app.remote.InspireApi2

/**
 * Forwards the requested date range to the Cyroren sleep summary call and returns its result
 * unchanged.
 */
class FetchCyrorenSleepSummaryTask (private val inspireService: InspireApi2
) : SwitchingAdapter() {

    /**
     * Input must be FetchCyrorenSleepSummaryTaskParams; anything else throws ClassCastException.
     */
    override suspend fun call(input: Any?): Any? {
        val request = input as FetchCyrorenSleepSummaryTaskParams
        return inspireService.getCyrorenSleepSummaries(
            request.startDate,
            request.endDate
        )
    }
    
}
