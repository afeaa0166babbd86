package app.chart2

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Y axis labels for a chart whose values are 0 to 1 fractions of the min to max hour range; each
 * value is turned back into a clock hour such as "10 pm".
 */
class HourAxisFormatter(
    private val min: Float,
    private val max: Float,
    private val inBed: Boolean
) : ValueFormatter() {

    private val hourFormatter = DateTimeFormatter.ofPattern("h a")

    override fun getFormattedValue(value: Float): String {
        val hours = (min + value * (max - min)).roundToInt()
        // In the evening frame the hours run past midnight up to 48, so the next day's hours are
        // brought back to the clock.
        val clockHour = Math.floorMod(if (inBed && hours >= 24) hours - 24 else hours, 24)
        return LocalTime.of(clockHour, 0).format(hourFormatter).lowercase()
    }
}
