package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of an MFA challenge request: the token it is made for.
 */
@JsonClass(generateAdapter = true)
data class MfaChallengeRequest(
    @Json(name = "token") val token: String
)
