/*
 * Holds one personal-best record from JSON: its category, longest streak in days, average daily
 * usage and streak end date, each nullable.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalBestResponse(
    @Json(name = "personalBestType") val personalBestType: PersonalBestType?,
    @Json(name = "longestStreakInDays") val longestStreakInDays: Int?,
    @Json(name = "averageDailyUsage") val averageDailyUsage: Double?,
    @Json(name = "streakEndDate") val streakEndDate: String?
)
