/*
 * Describes one clinic as Moshi reads it from JSON. Every field has a default, so a missing key
 * leaves id empty, the three flags false and the rest null. The JSON key phoneNumberFormated fills
 * phoneNumberFormatted, and zalnoRex holds a nested ZalnoRexResponse object.
 */
package com.galrario.data.remote.models.doctor

import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use DoctorDetailsClinicResponseJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class DoctorDetailsClinicResponse(
	@Json(name = "id") val id: String = "",
	@Json(name = "name") val name: String? = null,
	@Json(name = "address1") val address1: String? = null,
	@Json(name = "address2") val address2: String? = null,
	@Json(name = "city") val city: String? = null,
	@Json(name = "state") val state: String? = null,
	@Json(name = "zip") val zip: String? = null,
	@Json(name = "emailAddress") val emailAddress: String? = null,
	@Json(name = "phoneNumber") val phoneNumber: String? = null,
	@Json(name = "phoneNumberFormated") val phoneNumberFormatted: String? = null,
	@Json(name = "hasTelemedicine") val hasTelemedicine: Boolean = false,
	@Json(name = "hasTrackableNumber") val hasTrackableNumber: Boolean = false,
	@Json(name = "canShareWith") val canShareWith: Boolean = false,
	@Json(name = "zalnoRex") val zalnoRex: ZalnoRexResponse? = null,
)
