/*
 * Holds a sleep goal's duration, read from JSON as a nullable string.
 */
package com.galrario.data.remote.models.sleepGoal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepGoalResponse(
    @Json(name = "duration") val duration: String?
)
