/*
 * Carries one doctor record decoded from JSON by Moshi, with each property bound to the key of the
 * same name. Only id is required; every other field may be null, and isFavorite stays mutable.
 */
package com.galrario.data.remote.models.doctor

import app.model2.MediaType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoctorResponse(
    @Json(name = "id") val id: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "prefix") val prefix: String?,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "mimeType") val mimeType: MediaType?,
    @Json(name = "inCareTeam") val inCareTeam: Boolean?,
    @Json(name = "isFavorite") var isFavorite: Boolean?,
)
