/*
 * Turns chart axis values into hour labels such as "4h", leaving odd hours blank.
 */
package app.chart2;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class HourLabelFormatter extends ValueFormatter {

  @Override
  public String getFormattedValue(float value) {
    final int rounded = kotlin.math.MathKt.roundToInt(value);
    CharSequence label = "";
    // Kotlin's roundToInt rounds halves up, so 3.6 gives "4h", while 3.2 becomes 3 and, like -3
    // whose remainder is -1, yields an empty label.
    if (rounded == 0 || rounded % 2 == 0) {
      label = rounded + "h";
    }
    return (String) label;
  }
}
