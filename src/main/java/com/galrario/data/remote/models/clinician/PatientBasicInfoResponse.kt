/*
 * Patient record parsed from JSON: a required integer id and five nullable strings for name,
 * birthday and two identifiers.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientBasicInfoResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "specifiedId") val specifiedId: String?,
    @Json(name = "deIdentifiedId") val deIdentifiedId: String?
)
