/*
 * Moshi response body holding one nullable HealthTrackerType read from the "integrations" key.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableIntegrationsResponse(
  @Json(name = "integrations") val integrations: HealthTrackerType?
)
