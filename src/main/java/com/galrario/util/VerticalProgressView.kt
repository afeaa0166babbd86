/*
 * Draws a vertical progress bar: a rounded track centred horizontally, with an indicator that
 * rises from the bottom by a percentage of the height. The width is measured from the track width
 * plus padding, and the height follows the parent's spec. Colors are stored as resource ids and
 * resolved on every draw.
 */
package com.galrario.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.galrario.R

import app.chart.FeatureFlags.Companion.ViewScope.dpToPixels

class VerticalProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val trackPaint = Paint()
    private val indicatorPaint = Paint()
    private val trackWidth = dpToPixels(8)
    private val cornerRadius = dpToPixels(10)
    /**
     * Holds a color resource id, not a color value; onDraw resolves it through resources.
     */
    var verticalTrackColor: Int = R.color.dark_gray_2
    /**
     * A percentage of the height; values above 100 are capped when drawing.
     */
    var verticalIndicatorProgress: Float = 0f
    var verticalIndicatorColor: Int = R.color.lightest_blue

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Requests only enough width for the track and horizontal padding, while the height takes
        // the full size offered by the spec.
        val desiredWidth = (trackWidth + paddingLeft + paddingRight).toInt()
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val viewWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0)
        val viewHeight = resolveSizeAndState(heightSize, heightMeasureSpec, 0)

        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // With a height of 200 and a progress of 25, the top is 200 - 0.25 × 200 = 150, so the
        // indicator fills the bottom quarter.
        val indicatorHeight = height - verticalIndicatorProgress.coerceAtMost(100f) / 100 * height
        val cx = width / 2

        // The track is drawn first so that the indicator, drawn afterwards, paints over its lower
        // part.
        trackPaint.color = resources.getColor(verticalTrackColor)
        canvas.drawRoundRect(
            cx - (trackWidth / 2),
            0f,
            cx + (trackWidth / 2),
            height,
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        indicatorPaint.color = resources.getColor(verticalIndicatorColor)
        canvas.drawRoundRect(
            cx - (trackWidth / 2),
            indicatorHeight,
            cx + (trackWidth / 2),
            height,
            cornerRadius,
            cornerRadius,
            indicatorPaint
        )
    }
}
