/*
 * Server response for sleep therapies: a pair of required start and end strings.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SleepTherapiesResponse(
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String
)
