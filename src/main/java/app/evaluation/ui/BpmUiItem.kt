/*
 * Describes a four-band bar running from 0 to 150, with two markers placed at the seven-day and
 * thirty-day values.
 */
package app.evaluation.ui

import android.content.Context

class BpmUiItem(last7DayValue: Double, last30DayValue: Double) : EvaluationUiItem() {

	/**
	 * Type 0 makes the layout listener place markers with markerX rather than markerXForRange.
	 */
	override val type = 0
	override val iconRes = R.drawable.ic_heartbeat
	/**
	 * Values are truncated, so 72.9 puts the arrow at 72.
	 */
	override val indicators = listOf(Indicator(ChartMarker.PrimaryArrow, last7DayValue.toInt()), Indicator(ChartMarker.Line, last30DayValue.toInt()))

	override val ranges = listOf(IntRange(0, 55), IntRange(55, 80), IntRange(80, 100), IntRange(100, 150))

	override val labels = listOf("55", "80", "100")

	override fun formatLabels(context: Context): ArrayList<String> {
		return ArrayList(labels.map { context.getString(R.string.Label_BPM).format(it) })
	}

	override val legend = listOf(ChartMetric.LastNight, ChartMetric.ThirtyDayAverage)
}
