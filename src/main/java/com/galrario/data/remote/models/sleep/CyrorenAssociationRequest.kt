/*
 * Moshi model with a single JSON field, deviceId, for association requests.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyrorenAssociationRequest(
        @Json(name = "deviceId") val deviceId: String
)
