/*
 * Request carrying the required JSON strings email and code; the type is marked deprecated with a
 * message pointing to the B2C flow via MSAL.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated(
    message = "Forgot password is part of the B2C flow via MSAL"
)
data class ForgotPasswordEmailValidationRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "code")
    val code: String
)
