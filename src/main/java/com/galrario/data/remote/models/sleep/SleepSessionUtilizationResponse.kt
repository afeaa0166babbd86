/*
 * Holds a sleep-utilization summary as Moshi reads it from JSON. Every property is nullable, so
 * any of the five keys may be absent or null.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepSessionUtilizationResponse(
    @Json(name = "periodInDays")
    val periodInDays: Int?,
    @Json(name = "currentPeriodAverageUtilization")
    val currentPeriodAverageUtilization: String?,
    @Json(name = "previousPeriodAverageUtilization")
    val previousPeriodAverageUtilization: String?,
    @Json(name = "differenceInMinutes")
    val differenceInMinutes: Double?,
    @Json(name = "lastDaySleepGoal")
    val lastDaySleepGoal: String?
)
