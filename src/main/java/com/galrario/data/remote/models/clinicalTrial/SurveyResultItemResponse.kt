/*
 * Pairs one question ID with a list of answer IDs, both declared non-null.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.squareup.moshi.Json

data class SurveyResultItemResponse (
    @Json(name = "questionId") val questionId: String,
    @Json(name = "answerIds") val answerIds: List<String>
)
