/*
 * Carries the end date and period for the utilization call; the period defaults to seven days.
 */
package sleep3

data class GetAverageTherapyUtilizationTaskParams (val endDate: String, val periodInDays: Int = 7)
