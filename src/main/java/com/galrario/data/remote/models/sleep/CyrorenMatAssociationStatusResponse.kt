/*
 * Moshi model for an association status reply with profile, device and MAC identifiers and an
 * association flag. Every field is nullable, so callers must handle absent values.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CyrorenMatAssociationStatusResponse(
    @Json(name = "cyrorenProfileId") val cyrorenProfileId: String?,
    @Json(name = "deviceHashId") val deviceHashId: String?,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "isAssociated") val isAssociated: Boolean?,
    @Json(name = "macAddress") val macAddress: String?
)
