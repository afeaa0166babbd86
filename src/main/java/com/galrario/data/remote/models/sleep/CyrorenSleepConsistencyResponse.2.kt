package com.galrario.data.remote.models.sleep

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.enummap3.SleepConsistencyUiState
import app.evaluation.ui.DaysUiItem
import app.message.EdgeMode
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.ui.BarChartUiItem
import app.ui.BarEntryUiItem
import app.util.DateTimeUtils
import com.galrario.R
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.domain.entities.sleep.SleepSessionEntity
import java.time.LocalDate
import java.time.temporal.ChronoField

internal fun CyrorenSleepConsistencyResponse.mapToUiModel(
    integrations: HealthTrackerType?,
    sleepSessions: List<SleepSessionEntity>?,
    endDate: LocalDate
): SleepConsistencyUiState {
    val sleepConsistencyUiItem = SleepConsistencyUiState(
        daysUiItem = ObservableField(DaysUiItem(greatSleepDayCount)),
        ratingUiItem = ObservableField(
            BadgeUiItem(
                color = lastNightData.color.value,
                text = lastNightData.levelAsString
            )
        )
    )
    // The chart is only filled when the state already holds an items list; if the field or its
    // items are null nothing is added and no error is raised.
    sleepConsistencyUiItem.sleepConsistencyGraphicUiItem.get()?.items?.apply {
        val list = series.map { seriesModel ->
            seriesModel.toUiItem()
        }

        // CLOCK_HOUR_OF_DAY runs 1 to 24, so a midnight time (also the fallback when parsing
        // fails) yields 24, not 0, for the chart edge.
        val earliestBedTime =
            DateTimeUtils.parseLocalTimeOrMidnight(earliestBedTime).getLong(ChronoField.CLOCK_HOUR_OF_DAY)
        val latestRiseTime =
            DateTimeUtils.parseLocalTimeOrMidnight(latestRiseTime).getLong(ChronoField.CLOCK_HOUR_OF_DAY)

        add(
            BarChartUiItem(
                entryDataUiItem = list,
                startHour = earliestBedTime.toFloat(),
                endHour = latestRiseTime.toFloat(),
                upperMarker = SectionViewUiItem(
                    edgeMode = ObservableField(EdgeMode.BOTTOM),
                    titleId = ObservableInt(R.string.care_plan_bed_time),
                    time = ObservableField(
                        DateTimeUtils.formatTime12h12Hour(averageBedTime).lowercase()
                    ),
                    isVisible = ObservableField(true)
                ),
                lowerMarker = SectionViewUiItem(
                    edgeMode = ObservableField(EdgeMode.NONE),
                    titleId = ObservableInt(R.string.care_plan_rise_time),
                    time = ObservableField(
                        DateTimeUtils.formatTime12h12Hour(averageRiseTime).lowercase()
                    ),
                    isVisible = ObservableField(true)
                ),
                endDate = endDate
            )
        )
    }
    // The usage chart is shown only for the remote or combined tracker; any other or a null type
    // hides it.
    sleepConsistencyUiItem.inspireUseChartVisibility.set(
        integrations == HealthTrackerType.Both || integrations == HealthTrackerType.InspireRemote2580
    )
    sleepConsistencyUiItem.inspireUseGraphicUiItem.get()?.items?.apply {
        // A null session list gives an empty chart rather than skipping the chart.
        val list: List<BarEntryUiItem> = sleepSessions?.map {
            sleepToEntryDataUiItem(it)
        } ?: listOf()

        add(
            BarChartUiItem(
                entryDataUiItem = list,
                startHour = 0f,
                endHour = 0f,
                upperMarker = SectionViewUiItem(),
                lowerMarker = SectionViewUiItem(),
                endDate = endDate
            )
        )
    }

    return sleepConsistencyUiItem
}

fun SeriesModel.toUiItem(): BarEntryUiItem {
    return BarEntryUiItem(
        date = this.date.toLocalDate(),
        startHour = DateTimeUtils.toFloatHours(DateTimeUtils.parseLocalTime(this.bedTime)),
        endHour = DateTimeUtils.toFloatHours(DateTimeUtils.parseLocalTime(this.riseTime)),
        colorId = ScoreLevel.values().firstOrNull {
            // Matched on the color value, not the level; an unmatched value falls back to the card
            // background color.
            it.value == this.color.value
        }?.colorRes ?: R.color.card_background_color
    )
}

/**
 * Bars for sessions are drawn from zero up to the time slept, e.g. 7h30 gives 7.5.
 */
private fun sleepToEntryDataUiItem(sleepSession: SleepSessionEntity): BarEntryUiItem {
    return BarEntryUiItem(
        date = sleepSession.displayDate,
        startHour = 0f,
        endHour = DateTimeUtils.toFloatHours(sleepSession.timeSlept),
        // Bar color reflects how much of the sleep goal was reached
        colorId = when {
            // Thresholds are inclusive upper bounds: 0.33 is the low band, 0.66 the medium band,
            // anything above (including over 1) the high band.
            sleepSession.goalAccomplishment <= 0.33f -> R.color.chart_less_ing
            sleepSession.goalAccomplishment <= 0.66f -> R.color.chart_medium
            else -> R.color.chart_greater
        }
    )
}
