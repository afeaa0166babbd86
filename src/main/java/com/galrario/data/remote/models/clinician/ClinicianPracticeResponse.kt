/*
 * Holds one practice's id, name and extended name; the extended name is read from the JSON key
 * "nameExtended".
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClinicianPracticeResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "nameExtended") val extendedName: String
)
