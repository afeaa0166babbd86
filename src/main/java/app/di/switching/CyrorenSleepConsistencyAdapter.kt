/*
 * Adapts the generic call(parameters) to getSleepConsistency by unpacking a date range from
 * GetCyrorenSleepConsistencyParams.
 */
package app.di.switching

import app.remote.CyrorenApi

internal class CyrorenSleepConsistencyAdapter(
    private val cyrorenService: CyrorenApi,
) : SwitchingAdapter() {
    /**
     * Parameters must be GetCyrorenSleepConsistencyParams. Any other type throws
     * ClassCastException.
     */
    override suspend fun call(parameters: Any?): Any? {
        val params = parameters as GetCyrorenSleepConsistencyParams
        // Start and end dates are passed on as named arguments, unchanged.
        return cyrorenService.getSleepConsistency(
            startDate = params.startDate,
            endDate = params.endDate,
        )
    }
}
