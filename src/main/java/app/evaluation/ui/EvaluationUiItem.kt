/*
 * Base description that the layout listener reads to draw a bar. Subclasses must supply the
 * ranges, formatted labels and legend, while markers, icon, typography and placement type have
 * defaults.
 */
package app.evaluation.ui

import android.content.Context
import androidx.annotation.DrawableRes
import app.ui.TextAppearance

abstract class EvaluationUiItem {
	open val indicators: List<Indicator> = emptyList()
	abstract val ranges: List<IntRange>

	@get:DrawableRes
	open val iconRes: Int? = R.drawable.info

	open val labels: List<String> = emptyList()
	abstract fun formatLabels(context: Context): ArrayList<String>

	open val labelsTypography = TextAppearance.Label3

	abstract val legend: List<ChartMetric>
	open val legendTypography = TextAppearance.ParagraphSmall

	// Selects how the bar places markers horizontally: 0 or 1
	open val type: Int = 1

	/**
	 * Drawn in the same pass, after the indicators.
	 */
	open val overlayIndicators: List<Indicator> = emptyList()
}
