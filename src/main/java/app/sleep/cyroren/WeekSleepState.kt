/*
 * Holds the observable state bound by the sleep week screen: the visible week, the accumulated
 * history, the selected day, and flags for loading, selection, forward navigation and errors. The
 * loaders in this package read and rewrite these fields rather than building new state. By default
 * the visible week holds empty entries for today and the six days before it. The selected day
 * starts on today, and each change to it runs an action handler.
 */
package app.sleep.cyroren

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.io.serial.DetailModel
import app.list.ObservableModel
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import sleep.ScheduleType
import sleep.SleepUseCardUiItem
import app.veltenia.ui.VelteNiaUiItem
import app.ui.actions.ActionHandler
import app.util.DateTimeUtils
import app.util.ObservableBindings
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalDate

class WeekSleepState(
    val weekSleepDates: ObservableArrayList<CyrorenSleepDateUiItem> = ObservableArrayList<CyrorenSleepDateUiItem>().apply {
        /**
         * Indices 0 to 6 give seven entries, newest first: index 0 is today and index 6 is six
         * days ago.
         */
        val items =
            (0..6).map {
                val date = LocalDate.now().minusDays(it.toLong())
                return@map CyrorenSleepDateUiItem(
                    DateTimeUtils.formatDisplayDate(date),
                    date.dayOfMonth.toString(),
                    ScheduleType.Regular
                ).apply {
                    // Loaders find the entry to expand by comparing endDate, so each default day
                    // needs one.
                    endDate = date
                    isMainDevice = true
                    wearMinutes = 0
                    dataCount = 0
                    tendency.set(AlertType.INSPIRE_DATA_UPLOADING)
                    trackerType = HealthTrackerType.InspireRemote2580
                    // Together with zero wear minutes and zero data count, this marks each default
                    // day as having no data.
                    noData = true
                }
            }
        this.addAll(items.toList())
    }
) : ObservableModel() {
    val title = ObservableField<String>("")
    // The default selection has today's end date, so date matching and the survey lookup have a
    // day to use before any load.
    val selectedDay = ObservableField<CyrorenSleepDateUiItem>(CyrorenSleepDateUiItem("default_selected_date_id_placeholder", "")
        .apply {
            endDate = LocalDate.now()
            scoreRating.set(BadgeUiItem(ScoreLevel.PayAttention))
        }).apply {
        val handler = ActionHandler(this@WeekSleepState, this, 18)
        // Each change to this field runs the handler wrapped around it.
        ObservableBindings.observeField(this) { handler() }
    }
    val canNavigateNext = ObservableField<Boolean>(true)
    val isSelectable = ObservableField<Boolean>(true)
    val isLoading = ObservableField<Boolean>(false)
    val showError = ObservableField<Boolean>(false)
    val sleepScore = ObservableField<IntArray?>()
    var isFirstLoad = false
    // Only LoadWeekSleepData appends here, and it never clears the list, so the list grows with
    // each successful load.
    val weekSleepHistory = ObservableArrayList<CyrorenSleepDateUiItem>()
    val selectedSleepData = ObservableField<DetailModel?>()
    val selectedSummary = ObservableField<DetailModel?>()
    val sleepDetails = ObservableField<VelteNiaUiItem?>(VelteNiaUiItem())
    val monthSleepDates = ObservableArrayList<SleepUseCardUiItem>()
    var endDate: LocalDate = LocalDate.now()
    // LoadWeekSleepData resets this to sixty days before today, and each fetch sends it as its
    // first parameter.
    var startDate: LocalDate = LocalDate.now()
}
