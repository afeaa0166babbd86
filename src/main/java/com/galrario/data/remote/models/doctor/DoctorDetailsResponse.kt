/*
 * Holds the doctor details payload read from JSON. Any key missing from the JSON falls back to the
 * default declared below.
 */
package com.galrario.data.remote.models.doctor

import app.model2.MediaType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use DoctorDetailsResponseJsonAdapter. isFavorite is the only var, so
 * it is the only property that can change after decoding.
 */
@JsonClass(generateAdapter = true)
data class DoctorDetailsResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "prefix") val prefix: String? = null,
    @Json(name = "iconUrl") val iconUrl: String? = null,
    @Json(name = "mimeType") val mimeType: MediaType? = MediaType.TextPlain,
    @Json(name = "canEvalForInspire") val canEvalForInspire: Boolean = false,
    @Json(name = "canPrescribePSG") val canPrescribePSG: Boolean = false,
    @Json(name = "inCareTeam") val inCareTeam: Boolean = false,
    @Json(name = "isFavorite") var isFavorite: Boolean = false,
    @Json(name = "clinic") val clinicResponse: DoctorDetailsClinicResponse = DoctorDetailsClinicResponse()
)
