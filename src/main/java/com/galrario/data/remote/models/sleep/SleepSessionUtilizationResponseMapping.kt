/*
 * Maps the sleep utilization response to a highlights card item. The two time strings are parsed
 * and formatted through DateTimeUtils and then turned into Float hours. If a string is absent or
 * its parse yields null, the value falls back to 0f.
 */
package com.galrario.data.remote.models.sleep

import app.highlights.HighlightsCardUiItem
import app.util.DateTimeUtils
import androidx.databinding.ObservableField

fun SleepSessionUtilizationResponse.toUiItem(): HighlightsCardUiItem {

    val currentPeriodAverageUtilizationHours =
        currentPeriodAverageUtilization?.let { DateTimeUtils.parseLocalTime(it) }
            ?.let { DateTimeUtils.formatDecimalHours(it) }?.toFloat() ?: 0f

    val lastDaySleepGoalHours =
        lastDaySleepGoal?.let { DateTimeUtils.parseLocalTime(it) }
            ?.let { DateTimeUtils.formatDecimalHours(it) }?.toFloat() ?: 0f

    // A missing differenceInMinutes becomes the text "-1.0". A present value such as 45.0 becomes
    // "45.0".
    return HighlightsCardUiItem(
        currentPeriodAverageUtilization = currentPeriodAverageUtilizationHours,
        lastDaySleepGoal = lastDaySleepGoalHours,
        utilizationDifference = ObservableField((differenceInMinutes ?: -1.0).toString())
    )
}
