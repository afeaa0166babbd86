/*
 * Describes the sign-in token payload as a Moshi value type with only nullable properties, so any
 * missing JSON key becomes null instead of an error.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only error has a default, which lets the adapter tell a missing key apart from an explicit null.
 */
@JsonClass(generateAdapter = true)
data class SignInTokenResponse(
    @param:Json(name = "accessToken")
    val accessToken: String?,

    @param:Json(name = "refreshToken")
    val refreshToken: String?,

    @param:Json(name = "idToken")
    val idToken: String?,

    @param:Json(name = "tokenType")
    val tokenType: String?,

    @param:Json(name = "expiresIn")
    val expiresIn: Long?,

    @param:Json(name = "notBefore")
    val notBefore: Long?,

    @param:Json(name = "expiresOn")
    val expiresOn: Long?,

    @param:Json(name = "idTokenExpiresIn")
    val idTokenExpiresIn: Long?,

    @param:Json(name = "refreshTokenExpiresIn")
    val refreshTokenExpiresIn: Long?,

    @param:Json(name = "error")
    val error: String? = null
)
