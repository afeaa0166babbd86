/*
 * Holds one clinical trial as read from JSON. Every field may be null except deliveryTime, which
 * falls back to an empty string when the key is absent, and Moshi builds it through the generated
 * adapter.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ClinicalTrialResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "startDate") val startDate: LocalDateTime?,
    @Json(name = "endDate") val endDate: LocalDateTime?,
    @Json(name = "surveyType") val surveyType: SurveyType?,
    @Json(name = "deliveryTime") val deliveryTime: String = "",
    @Json(name = "dateRanges") val dateRanges: List<DateRangeResponse>?,
    @Json(name = "surveyDtos") val surveyDtos: List<SurveyDtoResponse>?
)
