/*
 * Holds one doctor entry from a find-a-doctor reply: the doctor's name and icon plus the clinic's
 * contact and address details, as Moshi reads them from JSON.
 */
package com.galrario.data.remote.models.doctor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.MediaType

/**
 * Moshi generates this class's adapter at build time, matching each Json name to a reply key.
 * Every field is nullable and defaults to null, so a missing key leaves that field null instead of
 * failing the parse. Only inCareTeam and isFavorite are var, so they can be changed on a parsed
 * object.
 */
@JsonClass(generateAdapter = true)
data class FindADoctorResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "prefix")
    val prefix: String? = null,
    @Json(name = "iconUrl")
    val iconUrl: String? = null,
    @Json(name = "mimeType")
    val mimeType: MediaType? = null,
    @Json(name = "clinicId")
    val clinicId: String? = null,
    @Json(name = "clinicName")
    val clinicName: String? = null,
    @Json(name = "clinicEmail")
    val clinicEmail: String? = null,
    @Json(name = "clinicState")
    val clinicState: String? = null,
    @Json(name = "clinicCity")
    val clinicCity: String? = null,
    @Json(name = "clinicAddress1")
    val clinicAddress1: String? = null,
    @Json(name = "clinicAddress2")
    val clinicAddress2: String? = null,
    @Json(name = "clinicZipCode")
    val clinicZipCode: String? = null,
    @Json(name = "clinicPhoneNumber")
    val clinicPhoneNumber: String? = null,
    @Json(name = "clinicPhoneNumberFormatted")
    val clinicPhoneNumberFormatted: String? = null,
    @Json(name = "canShareWith")
    val canShareWith: Boolean? = null,
    @Json(name = "orderByDistance")
    val orderByDistance: Int? = null,
    @Json(name = "inCareTeam")
    var inCareTeam: Boolean? = null,
    @Json(name = "isFavorite")
    var isFavorite: Boolean? = null
)
