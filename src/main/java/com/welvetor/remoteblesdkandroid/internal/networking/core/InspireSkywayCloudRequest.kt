package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json

/**
 * One Inspire Skyway message for the cloud: the remote's serial number and the encoded message,
 * under the same "strISMsg" key the response carries it in.
 */
data class InspireSkywayCloudRequest(
    @Json(name = "serialNumber") val remoteSerialNumber: String?,
    @Json(name = "strISMsg") val requestBase64: String,
)
