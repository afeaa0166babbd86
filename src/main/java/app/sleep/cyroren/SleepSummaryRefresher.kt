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
        val w = viewModel.uiItem
        val startDateString = w.startDate
        // The window is seven days ending on startDate, e.g. a Friday startDate loads the Saturday
        // before through that Friday.
        val endDate2 = startDate ?: LocalDate.now()
        val startDate2 = (startDate ?: LocalDate.now()).minusDays(6)

        val getSleepDates = viewModel.getCyrorenDataAction.loadSleepData(
            SleepDataParams(
                startDateString,
                startDate = startDate2,
                endDate = endDate2
            )
        ).getOrElse { Pair(listOf(), it) }

        w.weekSleepDates.clear()
        w.weekSleepDates.addAll(getSleepDates.first)

        // Days without a mat night carry no summary.
        w.endDate = viewModel.decideDefaultActiveSelectedDateAction.resolveDisplayDate(ArrayList(w.weekSleepDates.mapNotNull { it.summary.get() }))
        // Loading stays on only while a requested end date differs from the resolved one.
        w.isLoading.set((this@SleepSummaryRefresher.endDate != null && this@SleepSummaryRefresher.endDate != w.endDate))

        val selectedDate = endDate ?: w.endDate
        w.weekSleepDates.firstOrNull { it.endDate == selectedDate }?.also {
            it.expanded.set(true)
            w.selectedDay.set(it)
        }
        // The selected day gets its sleep survey id (note) and feeling icon, as a tapped day does.
        UpdateSelectedDayIcons(viewModel).update()
        // Demo mode never prompts for a sleep log.
        if (!FeatureFlags.demoMode) {
            getSleepDates.first.firstOrNull { it.endDate == w.endDate }?.takeIf { day ->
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
        w.isSelectable.set(false)
        w.canNavigateNext.set(false)
        viewModel.handleError(getSleepDates.second)
    }
}
