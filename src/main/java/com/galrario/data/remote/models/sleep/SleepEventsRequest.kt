/*
 * Carries the start and end dates, as plain strings, that Moshi writes for a sleep events request.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json

data class SleepEventsRequest(
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
)
