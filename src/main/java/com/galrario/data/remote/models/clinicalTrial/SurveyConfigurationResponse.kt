/*
 * Describes a survey configuration: id, version and type are required, while surveySteps is
 * optional and defaults to null when omitted.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyConfigurationResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "version")
    val version: Int,
    @Json(name = "type")
    val type: SurveyType,
    @Json(name = "surveySteps")
    val surveySteps: List<SurveyStepResponse>? = null
)
