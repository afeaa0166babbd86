/*
 * Holds a clinic's identity, address and contact fields as read from JSON, all nullable. Only
 * doctorId has a default, so Kotlin code can leave it out when building the object.
 */
package com.galrario.data.remote.models.clinic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClinicResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "address1") val address1: String?,
    @Json(name = "address2") val address2: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "zip") val zip: String?,
    @Json(name = "emailAddress") val emailAddress: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "doctorId") val doctorId: String? = null
)
