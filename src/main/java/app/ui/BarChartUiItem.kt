/*
 * Holds the bar entries with the earliest bed and latest rise values and two average sections.
 * chartData starts empty and sits outside the data-class equality and copy.
 */
package app.ui

import androidx.databinding.ObservableField
import app.message.SectionViewUiItem
import com.github.mikephil.charting.data.ChartData
import java.time.LocalDate

data class BarChartUiItem(
	val barEntry: List<BarEntryUiItem>,
	val earliestBedTime: Float,
	val latestRiseTime: Float,
	val averageBedTime: SectionViewUiItem,
	val averageRiseTime: SectionViewUiItem,
	val lastDayXAxis: LocalDate
) {
	val chartData = ObservableField<ChartData<*>>()
}
