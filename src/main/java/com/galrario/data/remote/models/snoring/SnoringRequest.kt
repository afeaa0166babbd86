/*
 * Asks for snoring data over a date span, by default today from midnight to the last nanosecond,
 * as ISO text.
 */
package com.galrario.data.remote.models.snoring

import com.squareup.moshi.Json
import java.time.LocalDate
import java.time.LocalTime

data class SnoringRequest(
    @Json(name = "startDate") val startDate: String = LocalDate.now().atTime(LocalTime.MIN)
        .toString(),
    @Json(name = "endDate") val endDate: String = LocalDate.now().atTime(LocalTime.MAX).toString()
)
