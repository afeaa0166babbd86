/*
 * Holds the fields of a key-negotiation request body. Each @Json name sets the JSON key, so the
 * wire names differ from the Kotlin names. Only the serial number may be null.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NegotiateRequest(
    @Json(name = "serialNumber") val remoteSerialNumber: String?,
    @Json(name = "publicKeyCloud") val cloudPublicKeyBase64: String,
    @Json(name = "publicKeyDeviceEphemeral") val ephemeralPublicKeyBase64: String,
    @Json(name = "publicKeyDevice") val sdkPublicKeyBase64: String,
    @Json(name = "publicKeySignature") val signatureBase64: String,
)
