/*
 * Carries the date range for the Cyroren sleep summary request.
 */
package sleep3

data class FetchCyrorenSleepSummaryTaskParams (val startDate: String, val endDate: String)
