/*
 * Converts a SleepDurationResponse into a UI item by mapping its phase to the matching
 * SleepTimerSetting and formatting its duration as hours and minutes.
 */
@file:JvmName("SleepDurationResponseKt")

package com.galrario.data.remote.models.sleep

import java.time.LocalTime
import sleep2.SleepEventDescriptionUiItem
import sleep2.SleepEventDurationType
import sleep2.SleepTimerSetting
import app.sleep3.SleepPhase

fun SleepDurationResponse.toUiItem(): SleepEventDescriptionUiItem {
    val type = when (type) {
        SleepPhase.StartDelay -> SleepTimerSetting.StartDelay
        SleepPhase.RampDuration -> SleepTimerSetting.RampDuration
        SleepPhase.PauseTimer -> SleepTimerSetting.PauseTimer
        SleepPhase.TimeToFallAsleep -> SleepTimerSetting.TimeToFallAsleep
        SleepPhase.ExternalInterruption -> SleepTimerSetting.ExternalInterruption
        SleepPhase.SleepDuration -> SleepTimerSetting.SleepDuration
        SleepPhase.TimeToGetUp -> SleepTimerSetting.TimeToGetUp
    }
    // duration must be a local-time string such as 01:30, otherwise parse throws
    // DateTimeParseException.
    val time = LocalTime.parse(duration)
    val valueText = buildString {
        // For example, 01:30 gives "1hr 30 min" and 00:45 gives "45 min". Seconds are dropped.
        if (time.hour > 0) {
            append("${time.hour}hr ${time.minute} min")
        } else {
            append("${time.minute} min")
        }
    }

    return SleepEventDescriptionUiItem(SleepEventDurationType(type.resId), valueText)
}
