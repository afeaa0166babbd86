/*
 * Request body pairing a required string id with a userJourney, converted by
 * GuestUserRequestJsonAdapter.
 */
package com.galrario.data.remote.models.guestUser

import app.screen.InspireIntent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestUserRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "userJourney")
    val userJourney: InspireIntent,
)
