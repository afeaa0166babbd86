package com.galrario.data.remote.models.devices

import com.squareup.moshi.Json

/**
 * The id the backend gives the registered device, used to unregister it.
 */
data class RegisterDeviceResponse(
    @Json(name = "id") val id: String?
)
