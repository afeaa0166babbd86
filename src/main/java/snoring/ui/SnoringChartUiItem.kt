/*
 * Bindable chart data: a start-to-end time window and the snoring episode ranges inside it.
 */
package snoring.ui

import android.util.Range
import app.list.ObservableModel
import java.time.LocalDateTime

class SnoringChartUiItem(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val episodes: List<Range<LocalDateTime>>,
) : ObservableModel()
