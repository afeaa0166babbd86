/*
 * Request body giving a date range as startDate and endDate strings.
 */
package com.galrario.data.remote.models.heartRate

import com.squareup.moshi.Json

data class HeartRateRequest(
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String
)
