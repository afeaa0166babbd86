/*
 * Describes a care team response: the zalnoRex entry, its doctors, coordinates and contact
 * details. Every property has a default, so any key absent from the JSON stays null, or becomes an
 * empty list for doctors.
 */
package com.galrario.data.remote.models.doctor

import com.galrario.data.remote.models.user.ZalnoRexForClinicResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable Booleans keep an unreported flag distinct from false, and both coordinates may be null,
 * so check them before use.
 */
@JsonClass(generateAdapter = true)
data class CareTeamDetailsResponse(
    @Json(name = "zalnoRex") val zalnoRex: ZalnoRexForClinicResponse? = null,

    @Json(name = "doctors") val doctors: List<DoctorResponse> = emptyList(),
    @Json(name = "hasTelemedicine") val hasTelemedicine: Boolean? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "hasTrackableNumber") val hasTrackableNumber: Boolean? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "address1") val address1: String? = null,
    @Json(name = "address2") val address2: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "emailAddress") val emailAddress: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null
)
