/*
 * Holds the start and end date strings that its adapter passes unchanged to getSleepConsistency.
 */
package app.di.switching

data class GetCyrorenSleepConsistencyParams(
    val startDate: String,
    val endDate: String,
)
