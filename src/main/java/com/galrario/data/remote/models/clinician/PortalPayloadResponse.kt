/*
 * Wrapper whose single required payload, of any type T, sits under the key payload.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortalPayloadResponse<T>(
    @Json(name = "payload") val payload: T
)
