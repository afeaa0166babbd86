package com.galrario.features.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.callbacks2.ProgressBarUpdateListener

/**
 * A ring-shaped progress indicator: a full background circle with a progress arc drawn over it,
 * starting at twelve o'clock and going clockwise.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : View(context, attributeSet, DEFAULT_FLAG) {

    private var progressBackgroundColor = Color.GRAY
    private var progressColor = Color.BLACK

    private var viewWidth = 0
    private var viewHeight = 0
    private val sweepAngle = 360f
    private val startAngle = -90f
    /**
     * Sweep of the progress arc in degrees, 0 to 360, not a percentage; setProgress converts into
     * this range.
     */
    var progress = 0f
    private var progressWidth = 20
    private val animationDuration = 400
    private val maxProgress = 100
    private val roundCap = true
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Draws the Progress bar paths on to the canvas
     *
     * @param canvas the canvas to draw the progress bar paths on
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        viewHeight = height
        // Uses the smaller side so the ring stays circular; in a non-square view it sits in the
        // top-left corner.
        val size = Math.min(viewWidth, viewHeight)
        // Insetting by half the stroke keeps the stroke inside the view; with width 20 on a 200px
        // view the oval spans 10 to 190.
        val left = progressWidth / 2f
        val top = progressWidth / 2f
        val right = size - progressWidth / 2f
        val bottom = size - progressWidth / 2f
        var rectF = RectF(left, top, right, bottom)
        paint.color = progressBackgroundColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth.toFloat()
        paint.isAntiAlias = true
        paint.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        // A 360-degree sweep draws the whole circle, so the start angle passed here has no visible
        // effect.
        canvas.drawArc(rectF, sweepAngle, sweepAngle, false, paint)

        val size2 = Math.min(viewWidth, viewHeight)
        val left2 = progressWidth / 2f
        val top2 = progressWidth / 2f
        val right2 = size2 - progressWidth / 2f
        val bottom2 = size2 - progressWidth / 2f
        rectF = RectF(left2, top2, right2, bottom2)
        paint.color = progressColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth.toFloat()
        paint.isAntiAlias = true
        paint.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        // Drawn after the background so the progress arc sits on top of it.
        canvas.drawArc(rectF, startAngle, progress, false, paint)
    }

    /**
     * Set a new background color for the progress bar
     *
     * @param color an integer representing the desired color
     */
    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        invalidate()
    }

    /**
     * Set a new progress color for the progress bar
     *
     * @param color an integer representing the desired color
     */
    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    /**
     * Set a new progress width for the progress bar
     *
     * @param width an integer representing the stroke width in pixels
     */
    fun setProgressWidth(width: Int) {
        progressWidth = width
        invalidate()
    }

    /**
     * Redraws the progress bar; the given color is not applied
     *
     * @param color an integer representing the desired color
     */
    fun setTextColor(color: Int) {
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Animates from the current sweep to the target; with maxProgress 100, progress 25 gives
        // 3.6 * 25 = 90 degrees. Values are not clamped, so over 100 sweeps past a full circle.
        val progressAnimator = ValueAnimator.ofFloat(this.progress, sweepAngle / maxProgress * progress)
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.duration = animationDuration.toLong()
        // Each call starts a new animator without cancelling one already running, so overlapping
        // calls can both drive the view.
        progressAnimator.addUpdateListener(ProgressBarUpdateListener(this))
        progressAnimator.start()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
