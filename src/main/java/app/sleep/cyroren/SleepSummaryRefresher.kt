package app.sleep.cyroren

import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.putPair
import app.di.factory.SleepDataParams
import app.navigation.StartActivityNavigation
import app.sleep.SleepState
import app.util.DateTimeUtils
import com.github.michaelbull.result.getOrElse
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDate

class SleepSummaryRefresher(
    private val viewModel: CyrorenSleepViewModel,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?
) {
    suspend fun refresh() {
        val weekState = viewModel.uiItem
        val firstDayToClick = weekState.startDate
        // The window is seven days ending on startDate, e.g. a Friday startDate loads the Saturday
        // before through that Friday.
        val windowEnd = startDate ?: LocalDate.now()
        val windowStart = (startDate ?: LocalDate.now()).minusDays(6)

        val getSleepDates = viewModel.getCyrorenDataAction.loadSleepData(
            SleepDataParams(
                firstDayToClick,
                startDate = windowStart,
                endDate = windowEnd
            )
        ).getOrElse { Pair(listOf(), it) }

        weekState.weekSleepDates.clear()
        weekState.weekSleepDates.addAll(getSleepDates.first)

        // Days without a mat night carry no summary.
        weekState.endDate = viewModel.decideDefaultActiveSelectedDateAction.resolveDisplayDate(ArrayList(weekState.weekSleepDates.mapNotNull { it.summary.get() }))
        // Loading stays on only while a requested end date differs from the resolved one.
        weekState.isLoading.set((this@SleepSummaryRefresher.endDate != null && this@SleepSummaryRefresher.endDate != weekState.endDate))

        val selectedDate = endDate ?: weekState.endDate
        weekState.weekSleepDates.firstOrNull { it.endDate == selectedDate }?.also {
            it.expanded.set(true)
            weekState.selectedDay.set(it)
        }
        // The selected day gets its sleep survey id (note) and feeling icon, as a tapped day does.
        UpdateSelectedDayIcons(viewModel).update()
        // Demo mode never prompts for a sleep log.
        if (!FeatureFlags.demoMode) {
            getSleepDates.first.firstOrNull { it.endDate == weekState.endDate }?.takeIf { day ->
                // Ask for a sleep log at most once per sleep date
                val sleepDate = DateTimeUtils.parseDate(day.id)
                val preferences = viewModel.shouldDisplayVelteNiaAction.miscPrefs
                // The stored epoch day starts at 0, so any real date passes the first time; it is
                // written before navigating so each date prompts once. A day whose note holds a
                // sleep survey id is already logged.
                if (sleepDate.isAfter(LocalDate.ofEpochDay(preferences.prefs.getLong("LastVelteNiaDisplayDate", 0L)))
                    && day.note == null && day.status == SleepState.Unknown
                    && preferences.prefs.getBoolean("ShouldAskForVelteNia", true)
                ) {
                    preferences.prefs.putPair(
                        "LastVelteNiaDisplayDate" to sleepDate.toEpochDay()
                    )
                    true
                } else {
                    false
                }
            }?.run {
                // Navigation uses the day that passed the prompt check.
                val date = DateTimeUtils.parseDate(id)
                val notes = note
                viewModel.navigate(StartActivityNavigation(date, notes))
            }
        }
        // Display updates run after selection and prompting so they reflect the expanded day.
        viewModel.updateSelectedDateLabel()
        viewModel.markUploadingIfNeeded()
        weekState.isSelectable.set(false)
        weekState.canNavigateNext.set(false)
        viewModel.handleError(getSleepDates.second)
    }
}
