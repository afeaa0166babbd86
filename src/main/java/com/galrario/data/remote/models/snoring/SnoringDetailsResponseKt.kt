/*
 * Maps a snoring details response into a SnoringDetailsUiItem for the screen. The minute count
 * becomes both a clock-style duration and a badge argument, all timestamps are parsed as UTC, and
 * three info sections are added.
 */
@file:JvmName("SnoringDetailsResponseKt")

package com.galrario.data.remote.models.snoring

import android.util.Range
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.message.EdgeMode
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.util.DateTimeUtils
import com.galrario.R
import snoring.ui.SnoringChartUiItem
import snoring.ui.SnoringDetailsUiItem
import java.time.LocalDateTime
import java.time.LocalTime

fun SnoringDetailsResponse.toUiItem(): SnoringDetailsUiItem {
    // For "135", hours is 2 and minutes is 15, giving 02:15; non-numeric text makes toInt throw,
    // and 1440 or more minutes gives an hour that LocalTime.of rejects.
    val hours = durationInMinutes.toInt() / 60
    val minutes = durationInMinutes.toInt() % 60
    return SnoringDetailsUiItem(
        index = nightPercentage,
        snoringDurationTime = LocalTime.of(hours, minutes),
        snoringChartUiItem = SnoringChartUiItem(
            DateTimeUtils.parseUtcDateTime(startTime),
            DateTimeUtils.parseUtcDateTime(endTime),
            episodes.map {
                // Each episode becomes a time range; Range throws if an episode's end parses
                // earlier than its start.
                Range<LocalDateTime>(
                    DateTimeUtils.parseUtcDateTime(it.startTime),
                    DateTimeUtils.parseUtcDateTime(it.endTime)
                )
            }
        ),
        BadgeUiItem(color.value).apply {
            formattingRes = R.string.snoringScoreBadge
            // The badge text is formatted with the total minutes, not the split hours and minutes.
            formatArgs =
                listOf( durationInMinutes.toInt())
        },
        SectionViewUiItem(
            ObservableField(EdgeMode.TOP),
            ObservableInt(R.string.snorePeriodsInfo),
            ObservableField(episodeCount.toString())
        ),
        SectionViewUiItem(
            ObservableField(EdgeMode.TOP),
            ObservableInt(R.string.snoringSummary)
        ),
        SectionViewUiItem(
            ObservableField(EdgeMode.BOTH),
            ObservableInt(R.string.howToImproveNight)
        )
    )
}
