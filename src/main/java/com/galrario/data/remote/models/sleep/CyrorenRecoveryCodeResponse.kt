/*
 * Carries one nullable recoveryCode from JSON, null when the key is missing.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyrorenRecoveryCodeResponse(
    @Json(name = "recoveryCode") val recoveryCode: String?
)
