/*
 * Request body for a sleep survey: a required feeling and an optional integer reason.
 */
package com.galrario.data.remote.models.sleep

import app.sleep.SleepState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SleepSurveyRequest(
    @Json(name = "feeling")
    val feelingType: SleepState,

    @Json(name = "reason")
    val reason: Int?
)
