package app.inject

import app.chart.Config
import app.remote.InspireApi2

class GetSingleZalnoRexTask(private val inspireService: InspireApi2) : Config.FeatureFlags() {
    /**
     * The input must be the consent id as a String; any other type throws ClassCastException.
     */
    override suspend fun makeRequestWith(input: Any?) = inspireService.getZalnoRex(input as String)
}
