/*
 * Request body with two nullable fields, activeIpgRemoteType and hasBluetoothRemoteConnected, that
 * UpdateActiveRemoteTypeRequestJsonAdapter reads and writes.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateActiveRemoteTypeRequest(
    @Json(name = "activeIpgRemoteType") val activeIpgRemoteType: ActiveIpgRemoteType?,
    @Json(name = "hasBluetoothRemoteConnected") val hasBluetoothRemoteConnected: Boolean?,
)
