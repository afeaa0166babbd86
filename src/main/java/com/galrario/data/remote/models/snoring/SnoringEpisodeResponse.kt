/*
 * Holds one snoring episode's start and end times as raw strings.
 */
package com.galrario.data.remote.models.snoring

import com.squareup.moshi.Json

data class SnoringEpisodeResponse(
    @Json(name = "startTime") val startTime: String,
    @Json(name = "endTime") val endTime: String
)
