/*
 * Declares the request body as nine nullable string properties, each bound to a JSON key of the
 * same name; JsonClass tells Moshi to use a generated adapter for it.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelsaViaRequest(
    @param:Json(name = "firstName") val firstName: String?,
    @param:Json(name = "lastName") val lastName: String?,
    @param:Json(name = "email") val email: String?,
    @param:Json(name = "address1") val address1: String?,
    @param:Json(name = "address2") val address2: String?,
    @param:Json(name = "city") val city: String?,
    @param:Json(name = "zip") val zip: String?,
    @param:Json(name = "state") val state: String?,
    @param:Json(name = "country") val country: String?,
)
