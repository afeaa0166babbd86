/*
 * Immutable value holder for a clicked day, a start and end date, and a history tab that defaults
 * to Week.
 */
package app.di.factory

import app.sleep.history.Interval
import java.time.LocalDate

data class SleepDataParams(
    val firstDayToClick: LocalDate,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val selectedHistoryTab: Interval = Interval.Week
)
