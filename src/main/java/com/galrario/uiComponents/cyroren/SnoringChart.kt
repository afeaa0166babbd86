/*
 * Draws a horizontal timeline of snoring episodes. It has a tick line a third of the way down the
 * view, a rounded bar for each episode placed in proportion between a start and end time, and the
 * start and end times printed at the bottom corners. setup stores the times and episode ranges and
 * invalidates, and onDraw reads that state on each pass. Until setup runs, both times keep their
 * LocalDateTime.MAX placeholder, and only the tick line is drawn.
 */
package com.galrario.uiComponents.cyroren

import app.chart.FeatureFlags

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.util.TypedValue
import android.view.View

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import com.galrario.uiComponents.R

import snoring.ui.SnoringChartUiItem

class SnoringChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * LocalDateTime.MAX marks a time as not set yet; onDraw skips bars and labels while either
     * time still holds it.
     */
    private var startTime: LocalDateTime = LocalDateTime.MAX
    private var endTime: LocalDateTime = LocalDateTime.MAX
    private var snoringRanges: List<Range<LocalDateTime>> = listOf()

    /**
     * Spacing in pixels between stroke-width changes on the tick line; each change adds or removes
     * strokeStep.
     */
    private val tickInterval = 5
    private val strokeStep = 0.3f
    private val minStrokeWidth = FeatureFlags.Companion.ViewScope.run { context.dpToPx(3f) }
    private val maxStrokeWidth = 1f
    /**
     * Number of width steps in each taper. If dpToPx(3f) gave 9, this is 30, so the tapers cover
     * the first and last 150 px of the line.
     */
    private val tickThreshold = (minStrokeWidth / strokeStep).toInt()
    private val rangeHalfHeight = FeatureFlags.Companion.ViewScope.run { context.dpToPx(12f) }
    private val minBarWidth = FeatureFlags.Companion.ViewScope.run { context.dpToPx(2f) }
    private val cornerRadius = FeatureFlags.Companion.ViewScope.run { context.dpToPx(5f) }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.sea)
        strokeWidth = 1f
        strokeCap = Paint.Cap.ROUND
    }

    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.sea)
        strokeWidth = FeatureFlags.Companion.ViewScope.run { context.dpToPx(10f) }.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.regularGrayText)
        style = Paint.Style.FILL
        val textSizeSp = 12f
        val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics).toInt()
        textSize = textSizePx.toFloat()
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Vertical centre shared by the tick line and the episode bars.
        val mainY = height / 3f

        if (width >= 0) {
            // Tick line whose stroke thickens near the start and thins near the end
            for (pos in 0..width) {
                // tickPaint keeps its stroke width between loop passes and between draws, so the
                // taper builds up step by step. Starting from 1 px and adding 0.3 px every 5 px,
                // it reaches a 9 px minStrokeWidth after about 27 steps and then stops growing.
                val isFirstTicks = pos / tickInterval < tickThreshold
                val isLastTicks = (width - pos) / tickInterval < tickThreshold

                val isMinStroke = tickPaint.strokeWidth >= minStrokeWidth
                val isMaxStroke = tickPaint.strokeWidth <= maxStrokeWidth

                val shouldIncrease = pos % tickInterval == 0 && isFirstTicks && !isMinStroke
                val shouldDecrease = pos % tickInterval == 0 && isLastTicks && !isMaxStroke

                if (shouldIncrease) tickPaint.strokeWidth += strokeStep
                if (shouldDecrease) tickPaint.strokeWidth -= strokeStep

                // Each pixel column gets a one-pixel segment at the current width, so the line
                // looks continuous while its thickness varies.
                canvas.drawLine(pos.toFloat(), mainY, pos + 1f, mainY, tickPaint)
            }
        }

        // Guards the division by the time span below; equal start and end times draw no
        // episodes.
        if (startTime != LocalDateTime.MAX && endTime != LocalDateTime.MAX) {
            val startSeconds = startTime.atZone(ZoneId.systemDefault()).toEpochSecond()
            val endSeconds = endTime.atZone(ZoneId.systemDefault()).toEpochSecond()

            // Maps each episode to pixel columns by linear scaling of epoch seconds, using Long
            // math with truncating division. For example, with a start of 22:00, an end of 06:00
            // (28800 s) and a width of 720, an episode from 02:00 to 02:30 maps to 14400*720/28800
            // = 360 and 16200*720/28800 = 405.
            val cyrorenRanges = if (endSeconds == startSeconds) emptyList<Range<Int>>() else snoringRanges.map { range ->
                val rangeLower = range.lower.atZone(ZoneId.systemDefault()).toEpochSecond()
                val rangeUpper = range.upper.atZone(ZoneId.systemDefault()).toEpochSecond()
                val calculatedRangeLower = (rangeLower - startSeconds) * width / (endSeconds - startSeconds)
                val calculatedRangeUpper = (rangeUpper - startSeconds) * width / (endSeconds - startSeconds)
                Range(calculatedRangeLower.toInt(), calculatedRangeUpper.toInt())
            }

            cyrorenRanges.forEach { range ->
                val width = range.upper - range.lower
                // Bars shorter than minBarWidth are stretched rightward from their start so that
                // brief episodes stay visible. Each rect spans rangeHalfHeight above and below
                // mainY.
                val rangeRect = RectF(
                    range.lower.toFloat(),
                    mainY - rangeHalfHeight,
                    if (width < minBarWidth) (range.lower + minBarWidth).toFloat() else range.upper.toFloat(),
                    mainY + rangeHalfHeight
                )
                canvas.drawRoundRect(rangeRect, cornerRadius.toFloat(), cornerRadius.toFloat(), rangePaint)
            }

            // 12-hour clock with an AM/PM marker.
            val dateFormat = DateTimeFormatter.ofPattern("hh:mm a")
            val leftMarkText = startTime.format(dateFormat)
            val rightMarkText = endTime.format(dateFormat)

            val bounds = Rect()
            // Measures the right label so that it can end flush with the right edge.
            textPaint.getTextBounds(rightMarkText, 0, rightMarkText.length, bounds)

            // Both labels use the bottom of the view as their text baseline.
            canvas.drawText(leftMarkText, 0f, height.toFloat(), textPaint)
            canvas.drawText(rightMarkText, width.toFloat() - bounds.width(), height.toFloat(), textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With no constraint the view asks only for its minimum size plus padding. EXACTLY takes
        // the given size, and AT_MOST caps the request at it.
        var desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        var desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        desiredWidth = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            desiredWidth.coerceAtMost(widthSize)
        } else {
            desiredWidth
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        desiredHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight.coerceAtMost(heightSize)
        } else {
            desiredHeight
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Replaces all chart data at once and invalidates, so the next onDraw recomputes bar positions
     * from the new times.
     */
    fun setup(snoringChartUiItem: SnoringChartUiItem) {
        startTime = snoringChartUiItem.startTime
        endTime = snoringChartUiItem.endTime
        snoringRanges = snoringChartUiItem.episodes
        invalidate()
    }
}
