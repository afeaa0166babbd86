/*
 * Draws X axis labels in MPAndroidChart as up to two lines of text split on a newline, with the
 * second line centred under the first and a small tick above each label. drawLabels converts axis
 * entries to pixel positions, skips labels outside the visible range and shifts the edge labels to
 * avoid clipping. It then calls drawLabel, which measures and paints the text.
 */
package app.chart2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

@Suppress("DEPRECATION")
class MultiLineXAxisRenderer(
    private val context: Context,           // context para acceder a colores
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * drawLabel paints only with this paint, so the axis's own text colour, size and typeface
     * settings have no effect on these labels.
     */
    private val labelPaint: TextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = Utils.convertDpToPixel(12f)
        textAlign = Paint.Align.LEFT
    }

    /**
     * These are reused for every label, so measuring allocates no new Rect or metrics per call.
     */
    private val firstLineBounds = Rect()
    private val secondLineBounds = Rect()
    private val fontMetrics = Paint.FontMetrics()

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        val paint = labelPaint
        val fm = fontMetrics

        // getFontMetrics fills fm and returns the recommended line spacing, which is used below to
        // shift the label by anchor.y.
        val lineHeight = paint.getFontMetrics(fm)
        // A trailing newline gives every label a second line, empty when the label has none.
        val lines = "${formattedLabel.orEmpty()}\n".split("\n").toTypedArray()
        paint.getTextBounds(lines[0], 0, lines[0].length, firstLineBounds)
        paint.getTextBounds(lines[1], 0, lines[1].length, secondLineBounds)

        // The start point cancels the first line's left bearing and places the baseline one ascent
        // below y, so y marks the top of the text.
        var posX = 0f - firstLineBounds.left
        var posY = 0f - fm.ascent

        // An anchor of (0.5, 0) shifts x left by half the first line's width, centring the label
        // on x; a null anchor causes no shift.
        if (anchor == null || anchor.x != 0f || anchor.y != 0f) {
            posX -= firstLineBounds.width() * (anchor?.x ?: 0f)
            posY -= lineHeight * (anchor?.y ?: 0f)
        }

        val initialX = posX + x
        val initialY = posY + y

        // The first line sits 5dp below the anchored baseline, and the second sits the first
        // line's height plus 15dp below it. The second line is shifted by half the width
        // difference in integer pixels, so widths 41 and 20 give 20 - 10 = 10.
        try {
            // Fondo para el eje X
            val axisBackgroundHeight = Utils.convertDpToPixel(4f)
            val axisBackgroundRect = Rect(
                (x - Utils.convertDpToPixel(0.5f)).toInt(),
                (y - axisBackgroundHeight).toInt(),
                (x + Utils.convertDpToPixel(0.5f)).toInt(),
                y.toInt()
            )
            val backgroundPaint = Paint().apply {
                color = context.getColor(R.color.axis_background)
            }
            c?.drawRect(axisBackgroundRect, backgroundPaint)

            // Primera línea
            c?.drawText(
                lines[0],
                initialX,
                initialY + Utils.convertDpToPixel(5f),
                paint
            )

            // Segunda línea, centrada bajo la primera
            c?.drawText(
                lines[1],
                initialX + firstLineBounds.width() / 2 - secondLineBounds.width() / 2,
                initialY + firstLineBounds.height() + Utils.convertDpToPixel(15f),
                paint
            )
        } catch (e: Exception) {
            // If any drawing step throws, for example when the colour resource can't be found,
            // only the first line is drawn, without the 5dp drop.
            c?.drawText(lines[0], initialX, initialY, paint)
        }
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        // The positions array holds x,y pairs, so its size is twice the entry count; only the x
        // slots are filled and the y slots stay 0.
        val labelCount = mXAxis.mEntryCount * 2

        val positions = FloatArray(labelCount)
        var i = 0
        while (i < labelCount) {
            positions[i] = if (centeringEnabled) {
                mXAxis.mCenteredEntries[i / 2]
            } else {
                mXAxis.mEntries[i / 2]
            }
            i += 2
        }

        // Converts the filled x values in place from chart values to pixels.
        mTrans.pointValuesToPixel(positions)

        for (i in 0 until labelCount step 2) {

            var adjustedX = positions[i]
            if (mViewPortHandler.isInBoundsX(adjustedX)) {
                val formatter = mXAxis.valueFormatter
                // The label text always comes from mEntries, even when centering took the position
                // from mCenteredEntries.
                val entry = mXAxis.mEntries[i / 2]

                val formattedLabel = formatter.getAxisLabel(entry, mXAxis)

                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    // The last label moves left by half its width only if that width exceeds twice
                    // the right offset and the label would pass the chart width; with width 80,
                    // offset 30 and x 700 in a 750 chart, x becomes 660. The first label always
                    // moves right by half its width.
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel).toFloat()
                        if (width > mViewPortHandler.offsetRight() * 2
                            && (adjustedX + width > mViewPortHandler.chartWidth)
                        ) {
                            adjustedX -= width / 2
                        }
                    } else if (i == 0) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, formattedLabel).toFloat()
                        adjustedX += width / 2
                    }
                }

                drawLabel(c, formattedLabel, adjustedX, pos, anchor, labelRotationAngleDegrees)
            }
        }
    }

}
