/*
 * Bar chart view that records its axis limits, axis text color and bar width in public fields and
 * feeds them to the chart library. Each axis setter stores its value and applies it at once, with
 * Y limits going to both the left and right axes. Bar width is only stored and reaches the bars
 * each time notifyDataSetChanged runs. setChartData installs the BarData carried by a
 * BarChartUiItem.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.jetbrains.annotations.Nullable;

public abstract class AxisBarChart extends BarChart {

    /**
     * Fields start at zero; assigning them directly skips the axis updates that the matching
     * setters perform.
     */
    public int axisTextColor;
    public float barWidth;
    public float xAxisMinimum;
    public float xAxisMaximum;
    public float yAxisMinimum;
    public float yAxisMaximum;

    public AxisBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getAxisTextColor() {
        return axisTextColor;
    }

    public final float getBarWidth() {
        return barWidth;
    }

    public final float getXAxisMaximum() {
        return xAxisMaximum;
    }

    public final float getXAxisMinimum() {
        return xAxisMinimum;
    }

    public final float getYAxisMaximum() {
        return yAxisMaximum;
    }

    public final float getYAxisMinimum() {
        return yAxisMinimum;
    }

    /**
     * Applies barWidth after the superclass refresh; with no data yet, the width waits until data
     * exists and this runs again.
     */
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        final BarData data = getData();
        if (data != null) {
            data.setBarWidth(barWidth);
        }
    }

    public final void setAxisTextColor(int color) {
        axisTextColor = color;
        getXAxis().setTextColor(color);
        getAxisLeft().setTextColor(color);
        getAxisRight().setTextColor(color);
    }

    /**
     * Only stores the width; the bars change on the next notifyDataSetChanged.
     */
    public final void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * A null item is ignored and the current data stays; the item's chart data must be a BarData
     * or the cast throws.
     */
    public void setChartData(@Nullable final BarChartUiItem item) {
        if (item != null) {
            setData((BarData) item.getChartData().get());
        }
    }

    public final void setXAxisMaximum(float max) {
        xAxisMaximum = max;
        getXAxis().setAxisMaximum(max);
    }

    public final void setXAxisMinimum(float min) {
        xAxisMinimum = min;
        getXAxis().setAxisMinimum(min);
    }

    public final void setYAxisMaximum(float max) {
        yAxisMaximum = max;
        getAxisLeft().setAxisMaximum(max);
        getAxisRight().setAxisMaximum(max);
    }

    public final void setYAxisMinimum(float min) {
        yAxisMinimum = min;
        getAxisLeft().setAxisMinimum(min);
        getAxisRight().setAxisMinimum(min);
    }
}
