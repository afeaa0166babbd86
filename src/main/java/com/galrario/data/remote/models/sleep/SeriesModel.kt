/*
 * A sleep-series entry decoded by a generated Moshi adapter. Every field except color has a
 * default, and a missing date becomes the time of construction.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SeriesModel(
    @Json(name = "date") val date: LocalDateTime = LocalDateTime.now(),
    @Json(name = "level") val level: Int = 0,
    @Json(name = "bedTime") val bedTime: String = "",
    @Json(name = "riseTime") val riseTime: String = "",
    @Json(name = "color") val  color: CyrorenColorEnum,
)
