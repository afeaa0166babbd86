/*
 * Request body carrying an optional remote serial number, sent in JSON under the key serialNumber.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudPublicKeyRequest(
    @Json(name = "serialNumber") val remoteSerialNumber: String?
)
