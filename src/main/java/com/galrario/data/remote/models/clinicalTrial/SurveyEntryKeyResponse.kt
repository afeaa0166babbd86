/*
 * Holds three nullable question and answer IDs plus a required integer order, read and written by
 * Moshi through SurveyEntryKeyResponseJsonAdapter.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyEntryKeyResponse(
    @Json(name = "parentQuestionId") val parentQuestionId: String?,
    @Json(name = "answerId") val answerId: String?,
    @Json(name = "questionId") val questionId: String?,
    @Json(name = "order") val order: Int,
)
