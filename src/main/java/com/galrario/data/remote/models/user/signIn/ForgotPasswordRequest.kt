/*
 * Request body whose password property is sent and read under the JSON key newPassword, while the
 * other three keys match their property names.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated("Forgot password is part of the B2C flow via MSAL")
data class ForgotPasswordRequest(
    @Json(name = "emailId")
    val emailId: String,

    @Json(name = "phoneId")
    val phoneId: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "newPassword")
    val password: String
)
