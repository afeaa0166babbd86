/*
 * Change-password body; the Kotlin property password is sent and read under the JSON key
 * newPassword.
 */
package com.galrario.data.remote.models.user.signIn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "oldPassword")
    val oldPassword: String,
    @Json(name = "newPassword")
    val password: String
)
