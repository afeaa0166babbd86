/*
 * Holds an optional start and end timestamp parsed from JSON; either bound may be null or absent.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DateRangeResponse(
    @Json(name = "startDate")
    val startDate: LocalDateTime?,

    @Json(name = "endDate")
    val endDate: LocalDateTime?
)
