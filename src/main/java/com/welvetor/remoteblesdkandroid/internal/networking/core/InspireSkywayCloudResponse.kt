package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The cloud's reply; its "payload" object holds the encoded Inspire Skyway message.
 */
@JsonClass(generateAdapter = true)
data class InspireSkywayCloudResponse(@Json(name = "payload") val details: InspireSkywayCloudResponseDetails)

@JsonClass(generateAdapter = true)
data class InspireSkywayCloudResponseDetails(@Json(name = "strISMsg") val responseBase64: String)
