/*
 * Carries a survey's optional start and end timestamps, delivery time text and configuration id;
 * every field is nullable, so any of them may be missing.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SurveyDtoResponse(
    @Json(name = "startDate")
    val startDate: LocalDateTime?,

    @Json(name = "endDate")
    val endDate: LocalDateTime?,

    @Json(name = "deliveryTime")
    val deliveryTime: String?,

    @Json(name = "configurationId")
    val configurationId: String?
)
