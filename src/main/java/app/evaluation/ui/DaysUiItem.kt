/*
 * Describes a three-band bar running from 0 to 7, with one arrow drawn as an overlay at the given
 * count.
 */
package app.evaluation.ui

import android.content.Context

class DaysUiItem(private val arrowValue: Int) : EvaluationUiItem() {

	override val ranges = listOf(IntRange(0, 3), IntRange(3, 5), IntRange(5, 7))

	override val labels = listOf("0", "3", "5", "7")

	override fun formatLabels(context: Context): ArrayList<String> {
		val format = context.resources.getString(R.string.Label_Days)
		return ArrayList(labels.map { format.format(it) })
	}

	/**
	 * The listener draws this after the inherited indicators, which stay empty here.
	 */
	override val overlayIndicators: List<Indicator>
		get() = listOf(Indicator(ChartMarker.PrimaryArrow, arrowValue))

	override val legend = listOf(ChartMetric.LastSevenDays)

}
