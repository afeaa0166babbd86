/*
 * Holds three optional strings read from a token response, each under the JSON key of the same
 * name.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyrorenAccessTokenResponse(
  @Json(name = "cyrorenProfileId") val cyrorenProfileId: String?,
  @Json(name = "accessToken") val accessToken: String?,
  @Json(name = "csrfToken") val csrfToken: String?
)
