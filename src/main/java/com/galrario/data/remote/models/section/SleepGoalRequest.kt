/*
 * Request body that carries a sleep goal duration under the JSON key "duration".
 */
package com.galrario.data.remote.models.section

import com.squareup.moshi.Json

data class SleepGoalRequest(
    @Json(name = "duration") val duration: String
)
