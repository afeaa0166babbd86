/*
 * Request body that pairs a date, integer survey type and configuration id with the list of survey
 * answer items, named for Moshi.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json

data class SurveyResultsRequest(
    @Json(name = "date")
    val date : String,
    @Json(name = "surveyType")
    val surveyType : Int,
    @Json(name = "configurationId")
    val configurationId : String,
    @Json(name = "surveyResults")
    val surveyResults : List<SurveyResultItemResponse>
)
