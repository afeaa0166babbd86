package app.inject

import app.chart.FeatureFlags
import app.remote.InspireApi2

class FetchRemoteSleepGoalTask(
    private val inspireService: InspireApi2
) :FeatureFlags(){
    /**
     * The sleep goal request runs through the FeatureFlags base class.
     */
    override suspend fun performRequest() = inspireService.getSleepGoal()
}
