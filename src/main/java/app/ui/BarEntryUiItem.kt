/*
 * One dated bar from startPoint to endPoint, with an optional color.
 */
package app.ui

import java.time.LocalDate

data class BarEntryUiItem(
	val date: LocalDate,
	val startPoint: Float,
	val endPoint: Float,
	val color: Int?
)
