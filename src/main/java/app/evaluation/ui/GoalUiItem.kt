/*
 * Describes a fixed bar on a 0 to 80 scale, with start and end markers at 55 and 80 and hour
 * labels.
 */
package app.evaluation.ui

import android.content.Context

class GoalUiItem : EvaluationUiItem() {
	override val indicators = listOf(Indicator(ChartMarker.StartRange, 55), Indicator(ChartMarker.EndRange, 80))
	override val ranges = listOf(IntRange(0, 25), IntRange(25, 55), IntRange(55, 80))

	override val labels = listOf("0", "2.5", "5.5", "8")

	override fun formatLabels(context: Context): ArrayList<String> {
		// Every label except the last gets the plural format, so only "8" uses the singular one.
		return ArrayList(labels.mapIndexed { index, it ->
			if (index < labels.size -1) context.resources.getString(R.string.Label_Hours_Plural) else context.resources.getString(R.string.Label_Hours_Singular)
		}.mapIndexed { index, format -> format.format(labels[index]) })
	}

	override val legend = listOf(ChartMetric.Goal)
}
