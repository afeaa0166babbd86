/*
 * Response model for heart-rate details. It holds a rolling average and a plain average, a date
 * and a sleep window as raw strings, a numeric level with its text form (from levelAsString) and a
 * color, and an episode series.
 */
package com.galrario.data.remote.models.heartRate

import com.galrario.data.remote.models.sleep.CyrorenColorEnum
import com.squareup.moshi.Json

data class HeartRateDetailsResponse(
    @Json(name = "rollingAverage") val rollingAverage: Double,
    @Json(name = "date") val date: String,
    @Json(name = "sleepStart") val sleepStart: String,
    @Json(name = "sleepEnd") val sleepEnd: String,
    @Json(name = "average") val average: Double,
    @Json(name = "level") val level: Int,
    @Json(name = "levelAsString") val levelStr: String,
    @Json(name = "color") val color: CyrorenColorEnum,
    @Json(name = "series") val series: List<HeartRateEpisodeResponse>
)
