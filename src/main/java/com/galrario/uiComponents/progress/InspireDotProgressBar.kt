/*
 * Draws three white dots in a row, centred in the view, each at a different alpha. On every onDraw
 * the brightest dot shifts one place to the right. Each draw also posts a DispatchRunnable to run
 * 400 ms later.
 */
package com.galrario.uiComponents.progress

import app.sync.scheduling.DispatchRunnable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class InspireDotProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val dotCount = 3
    private val dotRadius = 10f
    private val dotSpacing = 20f

    private var currentDot = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val startX = (width - (2 * dotRadius * dotCount + (dotCount - 1) * dotSpacing)) / 2f
        val startY = (height - 2 * dotRadius) / 2f

        for (i in 0 until dotCount) {
            // With currentDot at 0 the alphas are 255, 85 and 170; after the increment below they
            // become 170, 255 and 85, so the full-alpha dot moves right and wraps around.
            val alpha = 255 - (((currentDot + dotCount - i) % dotCount) * 255 / dotCount)
            paint.alpha = alpha
            val cx = startX + dotRadius + i * (2 * dotRadius + dotSpacing)
            val cy = startY + dotRadius
            canvas.drawCircle(cx, cy, dotRadius, paint)
        }

        currentDot = (currentDot + 1) % dotCount

        // Schedule the next animation step
        postDelayed(DispatchRunnable(this, 5), 400)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs and always asks for 100 by 20 pixels: three 20 px dots plus
        // two 20 px gaps.
        val minWidth = (2 * dotRadius * dotCount + (dotCount - 1) * dotSpacing).toInt()
        val minHeight = (2 * dotRadius).toInt()
        setMeasuredDimension(minWidth, minHeight)
    }
}
