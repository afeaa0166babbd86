/*
 * Draws one stacked bar per date group from a BarChartUiItem, each rising from 0 to the group's
 * endPoint on a left axis fixed to 0..11 with hour labels. setChartData groups the item by date
 * and maps each group index to its date for the x labels. It then builds a colored data set and
 * puts it into one BarData with the transparent set from getFakedStrictBars. Last, it sets the
 * left-axis renderer, label count, bounds and formatter.
 */
package com.galrario.util.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.chart2.CustomYAxisRenderer
import app.chart2.HourLabelFormatter
import app.chart2.DateAxisFormatter
import app.ui.AxisBarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.galrario.R
import app.ui.BarChartUiItem

class InspireUseBarChart(context: Context, attrs: AttributeSet) :
    AxisBarChart(context, attrs) {

    /**
     * Builds six transparent stacks at x 0.5..5.5 with no value labels, whose tops run from 2 up
     * to 11, the fixed axis maximum.
     */
    private fun getFakedStrictBars(): BarDataSet {
        val barEntries =
            listOf(
                BarEntry(0.5f, floatArrayOf(0f, 2f)),
                BarEntry(1.5f, floatArrayOf(0f, 4f)),
                BarEntry(2.5f, floatArrayOf(0f, 6f)),
                BarEntry(3.5f, floatArrayOf(0f, 8f)),
                BarEntry(4.5f, floatArrayOf(0f, 10f)),
                BarEntry(5.5f, floatArrayOf(0f, 11f)),
            )

        val barDataSet =
            BarDataSet(barEntries, "").apply {
                setColor(Color.TRANSPARENT)
                setDrawValues(false)
            }
        return barDataSet
    }

    override fun setChartData(barChartUiItem: BarChartUiItem?) {
        // A null item leaves the chart as it was.
        if (barChartUiItem != null) {
            val data = groupByDate(barChartUiItem)
            xAxis.valueFormatter =
                DateAxisFormatter(
                    data.withIndex()
                        .associate { it.index.toFloat() to it.value.date }
                )
            // Bar i is centred at i + 0.5, between integer date keys; its stack is [0, endPoint],
            // so endPoint 7.5 gives a zero-height base under a 7.5-tall segment.
            val barEntries =
                data.mapIndexed { i, e -> BarEntry(i.toFloat() + 0.5f, floatArrayOf(0f, e.endPoint)) }
            val barDataSet =
                BarDataSet(barEntries, "")
                    .apply {
                        // Each entry has two stack values, so each group's color is added twice to
                        // give one color per segment; a null color falls back to inspireGreen.
                        colors = data.flatMap { val color = context.getColor(it.color ?: R.color.inspireGreen); listOf(color, color) }
                        setDrawValues(false)
                    }
            setData(BarData(listOf(barDataSet, getFakedStrictBars())))
            rendererLeftYAxis =
                CustomYAxisRenderer(
                    viewPortHandler,
                    axisLeft,
                    getTransformer(YAxis.AxisDependency.LEFT),
                    true,
                )
            axisLeft.labelCount = 6
            setYAxisMinimum(0f)
            setYAxisMaximum(11f)
            axisLeft.valueFormatter = HourLabelFormatter()
        }
    }
}
