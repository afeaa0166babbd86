/*
 * Holds the server's answer to a sign-up validation, read through a Moshi-generated adapter.
 */
package com.galrario.data.remote.models.user.signUp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSignUpResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "userMessage") val userMessage: String?,
    @Json(name = "error") val error: String?,
    @Json(name = "mfaToken") val mfaToken: String?
)
