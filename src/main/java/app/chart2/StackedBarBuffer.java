/*
 * Fills a chart bar buffer with one rectangle per visible entry, scaled by the animation phases.
 * feed writes each bar through addBar as left, top, right, bottom, then calls reset so the next
 * feed writes from the buffer's start again.
 */
package app.chart2;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;

public final class StackedBarBuffer extends BarBuffer {

  public StackedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
    super(size, dataSetCount, containsStacks);
  }

  @Override
  public void feed(IBarDataSet data) {
    // Null data gives zero bars; for example 10 entries at phaseX 0.55 round 5.5 up to 6 visible
    // bars.
    int roundedDataSetVisibleCount = data != null ? MathKt.roundToInt(data.getEntryCount() * phaseX) : 0;
    float halfBarWidth = mBarWidth / 2f;
    float y;
    for (int index = 0; index < roundedDataSetVisibleCount; ++index) {
      BarEntry e = data != null ? data.getEntryForIndex(index) : null;
      if (e != null) {
        float x = e.getX();
        y = e.getY();
        float[] vals = e.getYVals();
        if (!mContainsStacks || vals == null) {
          float left = x - halfBarWidth;
          float right = x + halfBarWidth;
          float bottom = 0.0F;
          float top = 0.0F;
          if (mInverted) {
            bottom = y >= bottom ? y : bottom;
            top = y <= 0.0F ? y : 0.0F;
          } else {
            top = y >= 0.0F ? y : 0.0F;
            bottom = y <= 0.0F ? y : 0.0F;
          }
          // Only the side away from zero grows with phaseY: y = 5 at phaseY 0.5 gives top 2.5,
          // bottom 0; y = -4 gives bottom -2.
          if (top > 0)
            top *= phaseY;
          else
            bottom *= phaseY;

          addBar(left, top, right, bottom);
        } else {
          // A stack uses only its first and last values, the last as top and the first as bottom;
          // an empty array throws.
          float left = ArraysKt.first(vals);
          float bottom = ArraysKt.last(vals);
          addBar(x - halfBarWidth, bottom * phaseY, x + halfBarWidth, left * phaseY);
        }
      }
    }
    reset();
  }
}
