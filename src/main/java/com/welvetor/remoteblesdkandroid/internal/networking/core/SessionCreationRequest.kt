/*
 * Request body for creating a session: an optional serial number, plus a model number that
 * defaults to "2580" when the constructor call leaves it out.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionCreationRequest(
    @Json(name = "serialNumber") val remoteSerialNumber: String?,

    @Json(name = "deviceModel") val modelNumber: String = "2580"
)
