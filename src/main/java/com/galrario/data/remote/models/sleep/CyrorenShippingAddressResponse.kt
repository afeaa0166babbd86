/*
 * Describes a shipping address as nine optional strings, each bound to the JSON key of the same
 * name, so any missing or null key leaves its field null.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyrorenShippingAddressResponse(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "address1") val address1: String?,
    @Json(name = "address2") val address2: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "zip") val zip: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "state") val state: String?,
)
