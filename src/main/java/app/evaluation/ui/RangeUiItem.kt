/*
 * Builds a bar whose scale is the goal times ten. The bands split at 33% and 66% of the goal and
 * end at the upper percentage. Overlay markers sit at the lower and upper percentages, and the
 * labels show the same fractions in hours.
 */
package app.evaluation.ui

import android.content.Context
import app.util.trimTrailingZeros
import kotlin.math.roundToInt

class RangeUiItem(
	goal: Float = 8f,
	sinceBedtimeLower: Int = 67,
	sinceBedtimeUpper: Int = 100,
	override val indicators: List<Indicator> = emptyList(),
	override val legend: List<ChartMetric> = emptyList()
) : EvaluationUiItem() {

	/**
	 * The value is truncated toward zero. With the defaults, 67/100*8*10 = 53.6, so the start
	 * marker sits at 53, and an upper of 100 gives 80.
	 */
	private val startRangeEnd: Int = (sinceBedtimeLower / 100f * goal * 10f).toInt()
	private val endRangeEnd: Int = (sinceBedtimeUpper / 100f * goal * 10f).toInt()
	/**
	 * With goal 8, 8*0.33*10 = 26.4 and 8*0.66*10 = 52.8 both truncate, giving bands 0–26, 26–52
	 * and 52–80.
	 */
	override val ranges: List<IntRange> =
		listOf(IntRange(0, (goal * 0.33 * 10).toInt()), IntRange((goal * 0.33 * 10).toInt(), (goal * 0.66 * 10).toInt()), IntRange((goal * 0.66 * 10).toInt(), endRangeEnd))

	// Label values are rounded to the nearest half
	override val labels = listOf(
		0.toString(),
		(((goal * 0.33).toFloat() * 2).roundToInt() / 2.0).toString().trimTrailingZeros(),
		(((goal * 0.66).toFloat() * 2).roundToInt() / 2.0).toString().trimTrailingZeros(),
		((goal * 2).roundToInt() / 2.0).toString().trimTrailingZeros(),
	)

	/**
	 * Only the last label takes the singular format.
	 */
	override fun formatLabels(context: Context): ArrayList<String> {
		return ArrayList(labels.mapIndexed { index, it ->
			if (index < labels.size - 1) context.resources.getString(R.string.Label_Hours_Plural) else context.resources.getString(R.string.Label_Hours_Singular)
		}.mapIndexed { index, format -> format.format(labels[index]) })
	}

	/**
	 * This is rebuilt on each read from values fixed at construction.
	 */
	override val overlayIndicators: List<Indicator>
		get() = listOf(Indicator(ChartMarker.StartRange, startRangeEnd), Indicator(ChartMarker.EndRange, endRangeEnd))
}
