/*
 * Request body holding one required userJourney value, which GuestUserJourneyRequestJsonAdapter
 * reads and writes.
 */
package com.galrario.data.remote.models.guestUser

import app.screen.InspireIntent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestUserJourneyRequest(
    @Json(name = "userJourney")
    val userJourney: InspireIntent
)
