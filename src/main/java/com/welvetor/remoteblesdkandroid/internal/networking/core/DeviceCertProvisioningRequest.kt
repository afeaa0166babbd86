/*
 * Request body for device certificate provisioning, mapped to JSON by Moshi; deviceModel and
 * platform fall back to defaults when absent, and serialNumber may be null.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceCertProvisioningRequest(
    @Json(name = "serialNumber") val remoteSerialNumber: String?,
    @Json(name = "deviceModel") val modelNumber: String = "2580",
    @Json(name = "signingRequest") val signingRequestBase64: String,
    @Json(name = "shA256SumEncoded") val sha256SumEncoded: String,
    val platform: String = "android"
)
