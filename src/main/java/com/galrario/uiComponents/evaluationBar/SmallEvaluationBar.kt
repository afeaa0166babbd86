/*
 * A variant of EvaluationBar with a progress bar height taken from a dimension resource and larger
 * offsets for overlay markers. It reuses setup unchanged; only markerY and applyProgressDrawable
 * differ, and setup calls both.
 */
package com.galrario.uiComponents.evaluationBar

import com.galrario.uiComponents.R
import app.evaluation.ui.Indicator
import app.chart.FeatureFlags.Companion.ViewScope.dpToPixels

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

class SmallEvaluationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    EvaluationBar(context, attrs) {

    /**
     * Same as the parent, except TOP_OVER and BOTTOM_OVER sit 7dp above the bar top instead of
     * 2dp.
     */
    override fun markerY(indicator: Indicator): Float {
        return when (indicator.type) {
            Indicator.IndicatorType.TOP -> {
                val drawable = ContextCompat.getDrawable(context, indicator.indicator.iconRes)
                binding.progressBar.y + binding.progressBar.height -
                        (drawable?.intrinsicHeight?.toFloat() ?: 0f)
            }

            Indicator.IndicatorType.TOP_OVER -> {
                binding.progressBar.y - dpToPixels(7)
            }
            Indicator.IndicatorType.BOTTOM_OVER -> {
                binding.progressBar.y - dpToPixels(7)
            }
            else -> {
                val drawable = ContextCompat.getDrawable(context, indicator.indicator.iconRes)
                binding.progressBar.y -
                        (drawable?.intrinsicHeight?.toFloat() ?: 0f) - dpToPixels(4)
            }
        }
    }

    override fun applyProgressDrawable() {
        // The super call sets the drawable first; the height then comes from a dimension resource,
        // truncated to whole pixels.
        super.applyProgressDrawable()
        binding.progressBar.layoutParams.height =
            resources.getDimension(R.dimen.bpmonitor_small_progress_bar_height).toInt()
    }
}
