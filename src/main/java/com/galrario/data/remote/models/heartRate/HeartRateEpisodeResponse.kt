/*
 * One series point: a date string paired with an integer heart-rate value.
 */
package com.galrario.data.remote.models.heartRate

import com.squareup.moshi.Json

data class HeartRateEpisodeResponse(
    @Json(name = "date") val date: String,
    @Json(name = "value") val value: Int
)
