/*
 * Holds the date range and flags for a user's weekly sleep data request.
 */
package app.sleep2

import java.time.LocalDate

data class GetUserWeekSleepDataActionParams(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val hasCyroren: Boolean,
    val firstDayOfUpload: LocalDate
)
