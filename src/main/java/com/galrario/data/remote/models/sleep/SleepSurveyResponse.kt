/*
 * Serializable sleep survey record as returned by the server: a required id and feeling, plus an
 * optional integer reason.
 */
package com.galrario.data.remote.models.sleep

import app.sleep.SleepState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SleepSurveyResponse(
    @Json(name = "id") val id: String,

    @Json(name = "feeling")
    val feeling: SleepState,

    @Json(name = "reason")
    val reason: Int?
) : Serializable
