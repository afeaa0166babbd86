/*
 * Shows a line chart of heart-rate data in a layout with a title and a subtitle. bindLegend wires
 * two observable date fields to the subtitle and title views and registers an ActionHandler
 * observer on the series field. Chart content arrives through the companion's updateChart, which
 * hands a LineDataSet to setupChart. That call replaces the chart's data and reapplies every
 * interaction, offset and axis setting, so it can run again for each new data set.
 */
package com.galrario.uiComponents.charts

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.databinding.ChartBinding
import app.enummap.HeartRateEpisode
import app.ui.actions.ActionHandler
import app.util.ObservableBindings
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.galrario.uiComponents.R

class HeartRateChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_STYLE = 0

        // Lets the series observer apply a data set to the chart
        @JvmStatic
        fun updateChart(chart: HeartRateChart, entries: LineDataSet) {
            chart.setupChart(entries)
        }
    }

    /**
     * Inflates the chart layout and attaches it to this view, so the chart, title and subtitle
     * views reached through the binding are children of this layout.
     */
    val binding = DataBindingUtil.inflate<ChartBinding>(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.chart_heart_rate, this, true)

    private fun setup(entriesList: ObservableField<List<HeartRateEpisode>>) {
        // Each change of the series field is passed to an ActionHandler bound to that field and to
        // this chart.
        ObservableBindings.observeField(entriesList, ActionHandler(entriesList, this, 1)::invoke)
    }

    private fun setup(xAxis: XAxis) {
        xAxis.textColor = ContextCompat.getColor(context, R.color.text_secondary)
        xAxis.setDrawLabels(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
    }

    private fun setupAxisRight(axisRight: YAxis) {
        axisRight.setDrawLabels(false)
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
    }

    private fun setupChart(dataSet: LineDataSet) {
        val chart = binding.chart
        chart.setMinOffset(0f)
        chart.setExtraTopOffset(16f)
        chart.data = LineData(dataSet)
        chart.isDoubleTapToZoomEnabled = false
        chart.description = null
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        // Together with the zoom and scale calls above, turning off touch leaves the chart as a
        // static display.
        chart.setTouchEnabled(false)
        chart.legend.isEnabled = false

        val yLeft = chart.axisLeft

        // The left axis starts at 0 when any point lies below 50 and at 50 otherwise; for example,
        // a lowest value of 42 gives 0, and a lowest value of 63 gives 50.
        val axisMin = if (dataSet.yMin < 50) 0f else 50f
        yLeft.axisMinimum = axisMin
        yLeft.textColor = ContextCompat.getColor(context, R.color.text_secondary)
        yLeft.gridColor = ContextCompat.getColor(context, R.color.delimiter)
        yLeft.yOffset = -6f
        yLeft.xOffset = 0f
        // Forces exactly three evenly spaced labels running from the axis minimum to its top.
        yLeft.setLabelCount(3, true)
        yLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        yLeft.setDrawAxisLine(false)
        yLeft.enableGridDashedLine(15f, 15f, 0f)

        val rightAxis = chart.axisRight
        setupAxisRight(rightAxis)

        val xAxis = chart.xAxis
        setup(xAxis)
    }

    fun bindLegend(
        startDateTime: ObservableField<*>,
        endDateTime: ObservableField<*>,
        series: ObservableField<List<HeartRateEpisode>>) {
        ObservableBindings.observeField(startDateTime, ActionHandler(startDateTime, binding.subtitleView, 0)::invoke)
        ObservableBindings.observeField(endDateTime, ActionHandler(endDateTime, binding.titleView, 0)::invoke)
        setup(series)
    }
}
