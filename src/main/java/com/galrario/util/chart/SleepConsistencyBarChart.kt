/*
 * Plots each date group's time span as a floating bar on a left axis normalized to 0..1 and
 * inverted. When any span starts between 18 and 24, setChartData moves times past midnight by 24
 * hours so overnight spans stay in one piece. It then widens the hour range to multiples of 4 and
 * scales every point into 0..1 with normalizeToRange. The real bars share one BarData with a fixed
 * transparent set from getFakedStrictBars.
 */
package com.galrario.util.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.chart2.CustomYAxisRenderer
import app.chart2.DateAxisFormatter
import app.chart2.HourAxisFormatter
import app.ui.AxisBarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.galrario.R
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import app.ui.BarChartUiItem

class SleepConsistencyBarChart(context: Context, attrs: AttributeSet) :
    AxisBarChart(context, attrs) {

    companion object {
        /**
         * Gives where value falls between min and max as a fraction, e.g. 23 in 20..32 gives 0.25.
         */
        @JvmStatic
        fun normalizeToRange(value: Float, min: Float, max: Float): Float =
            if (min == max) {
                // Equal bounds would divide by zero, so the midpoint 0.5 is returned instead.
                0.5f
            } else {
                (value - min) / (max - min)
            }
    }

    /**
     * Five transparent stacks with no value labels, scaled against 0..48, so 24 maps to 0.5 and 4
     * to about 0.083.
     */
    private fun getFakedStrictBars(): BarDataSet {
        val max = 48f
        val min = 0f
        val barEntries =
            listOf(
                BarEntry(0.5f, floatArrayOf(normalizeToRange(24f, min, max), normalizeToRange(4f, min, max))),
                BarEntry(1.5f, floatArrayOf(normalizeToRange(4f, min, max), normalizeToRange(8f, min, max))),
                BarEntry(2.5f, floatArrayOf(normalizeToRange(8f, min, max), normalizeToRange(12f, min, max))),
                BarEntry(3.5f, floatArrayOf(normalizeToRange(16f, min, max), normalizeToRange(20f, min, max))),
                BarEntry(4.5f, floatArrayOf(normalizeToRange(20f, min, max), normalizeToRange(24f, min, max))),
            )

        val barDataSet =
            BarDataSet(barEntries, "").apply {
                setColor(Color.TRANSPARENT)
                setDrawValues(false)
            }
        return barDataSet
    }

    override fun setChartData(barChartUiItem: BarChartUiItem?) {
        if (barChartUiItem != null) {
            var chartItems = groupByDate(barChartUiItem)
            xAxis.valueFormatter =
                DateAxisFormatter(
                    chartItems.withIndex()
                        .associate { it.index.toFloat() to it.value.date }
                )
            // Becomes true when any start falls in the 18..24 hour range.
            val inBed = chartItems.find { it.startPoint in 18f..24f } != null
            if (inBed) {
                // Move times past midnight into the 24..48 range so evening-to-morning bars stay continuous
                chartItems =
                    chartItems.map {
                        when {
                            // For a wrapping span such as 23 to 7, only the end moves, giving 23
                            // to 31. A span that starts before noon, such as 1 to 8, moves whole
                            // to 25 to 32.
                            it.startPoint > it.endPoint ->
                                it.copy(endPoint = it.endPoint + 24)
                            it.startPoint < 12f -> {
                                val offset = 24f
                                it.copy(
                                    startPoint = it.startPoint + offset,
                                    endPoint = it.endPoint + offset,
                                )
                            }
                            else -> it
                        }
                    }
            }
            // A range from 22.5 to 31 becomes floor 22 and ceil 31. The loops below then widen it
            // to 20 and 32.
            val rangeStartPoint = floor(chartItems.minOf { it.startPoint })
            val rangeEndPoint = ceil(chartItems.maxOf { it.endPoint })
            var min = rangeStartPoint
            var max = rangeEndPoint
            while (min % 4 != 0f) {
                min--
            }
            min = abs(min)
            while (max % 4 != 0f) {
                max++
            }
            max = abs(max)
            // The same min and max are given to HourAxisFormatter below, so labels match these
            // fractions; a start of 23 in 20..32 becomes 0.25 and an end of 31 becomes about
            // 0.917.
            val normalizedItems =
                chartItems.map {
                    it.copy(
                        startPoint = normalizeToRange(it.startPoint, min, max),
                        endPoint = normalizeToRange(it.endPoint, min, max),
                    )
                }

            val barEntries =
                normalizedItems.mapIndexed { i, e -> BarEntry(i.toFloat() + 0.5f, floatArrayOf(e.startPoint, e.endPoint)) }
            val barDataSet =
                BarDataSet(barEntries, "")
                    .apply {
                        colors = chartItems.map { context.getColor(it.color ?: R.color.inspireGreen) }
                        setDrawValues(false)
                    }
            setData(BarData(listOf(barDataSet, getFakedStrictBars())))
            // One label per 4 hours including both ends: (32 - 20) / 4 + 1 = 4 labels. The true
            // flag forces exactly that count.
            val labelCount = ((max - min).toInt() / 4) + 1

            rendererLeftYAxis =
                CustomYAxisRenderer(
                    viewPortHandler,
                    axisLeft,
                    getTransformer(YAxis.AxisDependency.LEFT),
                    false,
                )
            // Inverted, so smaller fractions, the earlier hours, are drawn nearer the top.
            axisLeft.isInverted = true
            axisLeft.setLabelCount(labelCount, true)
            setYAxisMinimum(0f)
            setYAxisMaximum(1f)
            axisLeft.valueFormatter = HourAxisFormatter(min, max, inBed)
        }
    }
}
