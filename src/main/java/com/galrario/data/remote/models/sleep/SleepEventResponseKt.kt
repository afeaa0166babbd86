@file:JvmName("SleepEventResponseKt")

package com.galrario.data.remote.models.sleep

import app.sleep3.SleepEvent
import sleep2.SleepState
import sleep2.SleepTimelineUiItem
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

private const val TIME_EVENT_FORMAT = "hh:mma"

/**
 * Every event yields one item; an unparseable timestamp gives an empty time instead of dropping
 * the event.
 */
fun List<SleepEventResponse>.toUiItem(): List<SleepTimelineUiItem> = map { sleepEvent ->
    SleepTimelineUiItem(
        state = sleepEvent.eventType.convertEventTypeToUi(),
        time = formatEventTime(sleepEvent.timestamp) ?: "",
        durations = sleepEvent.durations.map {
            it.toUiItem()
        }
    )
}

// Formats an ISO zoned timestamp as a lower-case "hh:mma" time; null when it cannot be parsed.
private fun formatEventTime(date: String): String? = try {
    // For example, "2024-01-01T22:05:00-05:00" becomes "10:05pm" in the timestamp's own offset;
    // lowercasing with ROOT avoids locale-specific case rules.
    ZonedDateTime.parse(date).format(DateTimeFormatter.ofPattern(TIME_EVENT_FORMAT)).lowercase(Locale.ROOT)
} catch (e: Exception) {
    Timber.d("$e Failed to parse local time $date")
    null
}

// Maps the API event type to the state shown on the sleep timeline.
private fun SleepEvent.convertEventTypeToUi() = when (this) {
    SleepEvent.InspireOn -> SleepState.InspireOn
    SleepEvent.Pause -> SleepState.Pause
    SleepEvent.InspireOff -> SleepState.InspireOff
    SleepEvent.InBed -> SleepState.InBed
    SleepEvent.FellAsleep -> SleepState.FellAsleep
    SleepEvent.WokeUp -> SleepState.WokeUp
    SleepEvent.OutOfBed -> SleepState.OutOfBed
}
