package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property is non-null, so the adapter rejects a response lacking "payload" or holding null
 * there.
 */
@JsonClass(generateAdapter = true)
data class CloudPublicKeyResponse(
    @Json(name = "payload") val cloudPublicKeyBase64: String
)
