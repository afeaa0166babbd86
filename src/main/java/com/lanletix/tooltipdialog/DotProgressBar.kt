/*
 * Draws a horizontal row of round dots, filling the selected one and drawing the rest in the empty
 * colour. Sizes and colours load from resources at construction. setProgressBar stores the count
 * and selection and requests a redraw; until it is called the count is zero and nothing is drawn.
 */
package com.lanletix.tooltipdialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat

class DotProgressBar : View {

    private val dotFull: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotEmpty: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progressBarCount: Int = 0
    /**
     * Zero-based index of the filled dot; an index outside 0 until the count leaves every dot
     * empty.
     */
    private var progressBarProgress: Int = 0

    private var margin: Int = 0
    private var dotRadius: Float = 0.toFloat()

    private var widthSize: Int = 0

    /**
     * Set in init, then replaced in onMeasure; onDraw centres the dots on half of it.
     */
    private var heightSize: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        init(context)
    }

    /**
     * All three constructors call this, so each inflation path gets the same radius, spacing and
     * colours.
     */
    private fun init(context: Context) {
        dotRadius = context.resources.getDimension(R.dimen.dot_progress_bar_dot_radius)
        margin = ScreenUtils.getPixels(context, context.resources.getDimension(R.dimen.dot_progress_bar_dot_spacing))

        widthSize = ScreenUtils.getPixels(context,
                context.resources.getDimension(R.dimen.dot_progress_bar_width))

        heightSize = ScreenUtils.getPixels(context,
                context.resources.getDimension(R.dimen.dot_progress_bar_height))

        dotFull.style = Paint.Style.FILL
        dotFull.color = ResourcesCompat.getColor(context.resources, R.color.dot_progress_bar_dot_full, context.theme)

        dotEmpty.style = Paint.Style.FILL
        dotEmpty.color = ResourcesCompat.getColor(context.resources, R.color.dot_progress_bar_dot_empty, context.theme)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The first centre sits half a margin from the left, and each later one moves by radius
        // plus margin: radius 4 and margin 10 give centres 5, 19 and 33.
        var x = (margin / 2).toFloat()
        val y = (heightSize / 2).toFloat()

        for (i in 0 until progressBarCount) {
            if (i == progressBarProgress) {
                canvas.drawCircle(x, y, dotRadius, dotFull)
            } else {
                canvas.drawCircle(x, y, dotRadius, dotEmpty)
            }
            x += dotRadius + margin
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The radius is truncated before doubling, so radius 4.6 gives 8 pixels plus padding.
        heightSize = paddingTop + dotRadius.toInt() * 2 + paddingBottom

        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Sets the progress bar to the specified indicator dot and accounts for starting index of 0.
     *
     * @param progressBarCount    total number of dots
     * @param progressBarProgress number of the selected dot, starts at 1
     */
    fun setProgressBar(progressBarCount: Int, progressBarProgress: Int) {
        this.progressBarCount = progressBarCount

        // Account for index start at 0
        this.progressBarProgress = if (progressBarProgress == 0) progressBarProgress + 1 else progressBarProgress - 1

        invalidate()
    }
}
