/*
 * The duration of one sleep phase, with the duration kept as text.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import app.sleep3.SleepPhase

data class SleepDurationResponse(
    @Json(name = "type") val type: SleepPhase,
    @Json(name = "duration") val duration: String,
)
