/*
 * Moshi request body that wraps a single InspireIntent under the "userJourney" key.
 */
package com.galrario.data.remote.models.user

import app.screen.InspireIntent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchUserJourneyRequest(@Json(name = "userJourney") val userJourney: InspireIntent)
