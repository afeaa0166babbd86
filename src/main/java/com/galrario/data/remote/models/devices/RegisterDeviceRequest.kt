package com.galrario.data.remote.models.devices

import com.squareup.moshi.Json

/**
 * Registers this device's push token; platform 0 is Android.
 */
data class RegisterDeviceRequest(
    @Json(name = "platform") val platform: Int,
    @Json(name = "token") val token: String
)
