package com.galrario.data.remote.models.device

import com.squareup.moshi.Json

/**
 * A vendor's entry in the battery-optimisation info service: its name, page and award (how hard
 * the vendor is on background apps).
 */
data class DeviceBatteryOptimizationResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "award") val award: Int?
)
