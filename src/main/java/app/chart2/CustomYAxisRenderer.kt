/*
 * Changes how MPAndroidChart draws a Y axis. Horizontal grid lines run from the view's left edge
 * to the content's right edge, and depending on drawEachGridLine either every grid line is drawn
 * or only the first and last. Labels are placed with a reduced vertical offset. Both render
 * methods read the library's transformed positions, a flat array of x,y pixel pairs, and linePath
 * uses the y of the pair that starts at index i.
 */
package app.chart2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val drawEachGridLine: Boolean
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    /**
     * Index i points at the x of a pair, so i + 1 is its y; starting at x 0 rather than the
     * content's left edge makes the line also cross the left offset area.
     */
    override fun linePath(p: Path, i: Int, positions: FloatArray): Path {
        p.moveTo(0f, positions[i + 1])
        p.lineTo(mViewPortHandler.contentRight(), positions[i + 1])
        return p
    }

    override fun renderAxisLabels(c: Canvas?) {
        if (!mYAxis.isEnabled || !mYAxis.isDrawLabelsEnabled) return

        val positions = transformedPositions

        mAxisLabelPaint.typeface = mYAxis.typeface
        mAxisLabelPaint.textSize = mYAxis.textSize
        mAxisLabelPaint.color = mYAxis.textColor

        // xOffset moves labels horizontally away from the axis edge, and yOffset is later handed
        // to drawYLabels to shift every label vertically.
        val xOffset = mYAxis.xOffset

        // Reducimos el offset vertical
        var yOffset = mYAxis.yOffset - 5
        val dependency = mYAxis.axisDependency
        val labelPosition = mYAxis.labelPosition

        var xPos: Float
        // All cases except inside-right align text left. Left-outside labels start at x 0,
        // left-inside ones at the left offset plus xOffset, and right-outside ones at xOffset past
        // the content's right edge. Right-inside labels are right-aligned to end xOffset before
        // that edge.
        if (dependency == YAxis.AxisDependency.LEFT) {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                xPos = 0f
            } else {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                xPos = mViewPortHandler.offsetLeft()
                xPos += xOffset
            }
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.textAlign = Paint.Align.LEFT
                xPos = mViewPortHandler.contentRight()
                xPos += xOffset
            } else {
                mAxisLabelPaint.textAlign = Paint.Align.RIGHT
                xPos = mViewPortHandler.contentRight()
                xPos -= xOffset
            }
        }

        drawYLabels(c, xPos, positions, yOffset)
    }

    override fun renderGridLines(c: Canvas) {
        if (!mYAxis.isEnabled) return

        if (mYAxis.isDrawGridLinesEnabled) {
            // The canvas state saved here is restored with restoreToCount once the grid lines are
            // drawn.
            val clipRestoreCount = c.save()
            val positions = transformedPositions

            mGridPaint.color = mYAxis.gridColor
            mGridPaint.strokeWidth = mYAxis.gridLineWidth
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect

            val gridLinePath = mRenderGridLinesPath
            // The shared path is reset before and after each line, so each drawPath call draws
            // exactly one line.
            gridLinePath.reset()

            if (drawEachGridLine) {
                // Stepping by 2 visits each x,y pair once; with a 6-element array, i takes 0, 2
                // and 4, giving three lines.
                for (i in positions.indices step 2) {
                    linePath(gridLinePath, i, positions)
                    c.drawPath(gridLinePath, mGridPaint)
                    gridLinePath.reset()
                }
            } else {
                // Solo la primera y la última línea
                linePath(gridLinePath, 0, positions)
                c.drawPath(gridLinePath, mGridPaint)
                gridLinePath.reset()

                // positions.size - 2 is the start of the last pair; with a single pair this is 0
                // again, so the same line is drawn twice.
                linePath(gridLinePath, positions.size - 2, positions)
                c.drawPath(gridLinePath, mGridPaint)
                gridLinePath.reset()
            }

            c.restoreToCount(clipRestoreCount)
        }

        // The zero line is handled outside the grid-line check, so it still appears when grid
        // lines are turned off.
        if (mYAxis.isDrawZeroLineEnabled) {
            drawZeroLine(c)
        }
    }
}
