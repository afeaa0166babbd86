/*
 * Carries the start and end dates of the sleep range to fetch and cache.
 */
package app.di.factory

import java.time.LocalDate

data class UpdateCyrorenDataParams(val startDate: LocalDate, val endDate: LocalDate)
