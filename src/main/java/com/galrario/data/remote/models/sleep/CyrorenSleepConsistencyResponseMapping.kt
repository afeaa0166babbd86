/*
 * Turns a sleep consistency response into a SleepConsistencyUiState for data-bound views. The main
 * function builds the state, then adds two bar charts. The first chart has one bar per series
 * entry, running from bed time to rise time, with whole-hour bounds and formatted bed and rise
 * averages. The second chart has one bar per sleep session, running from zero to the hours slept.
 * The two private helpers below map each entry or session to a bar.
 */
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
        badgeViewUiItem = ObservableField(
            BadgeUiItem(lastNightData.color.value, lastNightData.levelAsString)
        )
    )
    // The bar chart is added only if the graphic and its items list are non-null; otherwise this
    // chart stays empty.
    sleepConsistencyUiItem.sleepConsistencyGraphicUiItem.get()?.items?.apply {
        val list = series.map { seriesModel ->
            seriesModel.toUiItem()
        }

        // CLOCK_HOUR_OF_DAY runs from 1 to 24, so minutes are dropped and a midnight hour becomes
        // 24. For example, 23:40 gives 23 and 00:15 gives 24.
        val earliestBedTime =
            DateTimeUtils.parseLocalTimeOrMidnight(earliestBedTime).getLong(ChronoField.CLOCK_HOUR_OF_DAY)
        val latestRiseTime =
            DateTimeUtils.parseLocalTimeOrMidnight(latestRiseTime).getLong(ChronoField.CLOCK_HOUR_OF_DAY)

        add(
            BarChartUiItem(
                barEntry = list,
                earliestBedTime = earliestBedTime.toFloat(),
                latestRiseTime = latestRiseTime.toFloat(),
                averageBedTime = SectionViewUiItem(
                    type = ObservableField(EdgeMode.BOTTOM),
                    title = ObservableInt(R.string.care_plan_bed_time),
                    data = ObservableField(
                        DateTimeUtils.formatTime12h12Hour(averageBedTime).lowercase()
                    ),
                    shouldSectionBeVisible = ObservableField(true)
                ),
                averageRiseTime = SectionViewUiItem(
                    type = ObservableField(EdgeMode.NONE),
                    title = ObservableInt(R.string.care_plan_rise_time),
                    data = ObservableField(
                        DateTimeUtils.formatTime12h12Hour(averageRiseTime).lowercase()
                    ),
                    shouldSectionBeVisible = ObservableField(true)
                ),
                lastDayXAxis = endDate
            )
        )
    }
    // The visibility is true only for Both or InspireRemote2580, and a null tracker type gives
    // false.
    sleepConsistencyUiItem.inspireUseChartVisibility.set(
        integrations == HealthTrackerType.Both || integrations == HealthTrackerType.InspireRemote2580
    )
    sleepConsistencyUiItem.inspireUseGraphicUiItem.get()?.items?.apply {
        // Null sessions give an empty bar list, but an empty chart is still added below.
        val list: List<BarEntryUiItem> = sleepSessions?.map {
            sleepToEntryDataUiItem(it)
        } ?: listOf()

        // This chart has no hour bounds or averages, so it passes zeros and default sections.
        add(
            BarChartUiItem(
                barEntry = list,
                earliestBedTime = 0f,
                latestRiseTime = 0f,
                averageBedTime = SectionViewUiItem(),
                averageRiseTime = SectionViewUiItem(),
                lastDayXAxis = endDate
            )
        )
    }

    return sleepConsistencyUiItem
}

/**
 * Bed and rise times become float hours that serve as the bar's start and end points.
 */
fun SeriesModel.toUiItem(): BarEntryUiItem {
    return BarEntryUiItem(
        date = this.date.toLocalDate(),
        startPoint = DateTimeUtils.toFloatHours(DateTimeUtils.parseLocalTime(this.bedTime)),
        endPoint = DateTimeUtils.toFloatHours(DateTimeUtils.parseLocalTime(this.riseTime)),
        color = ScoreLevel.values().firstOrNull {
            it.value == this.color.value
        }?.colorRes ?: R.color.card_background_color
    )
}

private fun sleepToEntryDataUiItem(sleepSession: SleepSessionEntity): BarEntryUiItem {
    return BarEntryUiItem(
        date = sleepSession.displayDate,
        startPoint = 0f,
        endPoint = DateTimeUtils.toFloatHours(sleepSession.timeSlept),
        // Bar color reflects how much of the sleep goal was reached
        color = when {
            // The upper bounds are inclusive, so 0.33 maps to less, 0.66 to medium and 0.67 to
            // greater.
            sleepSession.goalAccomplishment <= 0.33f -> R.color.chart_less_ing
            sleepSession.goalAccomplishment <= 0.66f -> R.color.chart_medium
            else -> R.color.chart_greater
        }
    )
}
