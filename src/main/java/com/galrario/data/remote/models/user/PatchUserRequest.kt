/*
 * Moshi request body for a user patch, in which both fields are nullable.
 */
package com.galrario.data.remote.models.user

import com.galrario.data.remote.services.qualifiers.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchUserRequest(
  @SerializeNulls @Json(name = "activeIpgRemoteType") val activeIpgRemoteType: Int?,
  @Json(name = "hasBluetoothRemoteConnected") val hasBluetoothRemoteConnected: Boolean?,
)
