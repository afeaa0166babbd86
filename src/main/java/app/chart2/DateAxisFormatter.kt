package app.chart2

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * X axis labels for day bars: each bar index maps to its date, shown as the short day name. A
 * position without a date gets no label.
 */
class DateAxisFormatter(private val datesByIndex: Map<Float, LocalDate>) : ValueFormatter() {

    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")

    override fun getFormattedValue(value: Float): String =
        // Bars sit at index + 0.5, so the integer part gives the bar index.
        datesByIndex[value.toInt().toFloat()]?.format(dayFormatter) ?: ""
}
