/*
 * Request body for creating a patient, in which every field is nullable. The device-type JSON name
 * starts with a capital I, but the Kotlin property name doesn't. generateAdapter makes Moshi use
 * CreateNewPatientRequestJsonAdapter for this class.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewPatientRequest(
    @Json(name = "specifiedId") val specifiedId: String?,
    @Json(name = "deIdentifiedId") val deIdentifiedId: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "physician") val physician: String?,
    @Json(name = "ipgSerialNumber") val ipgSerialNumber: String?,
    @Json(name = "IpgGlobalDeviceType") val ipgGlobalDeviceType: Int?,
)
