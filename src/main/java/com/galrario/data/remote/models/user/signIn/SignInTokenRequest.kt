/*
 * Token request body whose grant type and client id are required, while the refresh token, MFA
 * challenge and email/password fields are optional and default to null.
 */
package com.galrario.data.remote.models.user.signIn

import app.auth2.GrantType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignInTokenRequest (
    @Json(name = "grantType")
    val grantType: GrantType,

    @Json(name = "refreshToken")
    val refreshToken: String? = null,

    @Json(name = "clientId")
    val clientId: String,

    @Json(name = "mfaChallengeId")
    val mfaChallengeId: String? = null,

    @Json(name = "mfaChallengeCode")
    val mfaChallengeCode: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "password")
    val password: String? = null
)
