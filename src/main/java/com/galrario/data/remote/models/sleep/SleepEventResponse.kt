/*
 * Holds one sleep event as Moshi reads it from JSON, with the timestamp left as a raw string until
 * toUiItem formats it.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import sleep.DeviceVendor
import app.sleep3.SleepEvent

data class SleepEventResponse(
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "eventType")
    val eventType: SleepEvent,
    @Json(name = "dataSource")
    val dataSource: DeviceVendor,
    @Json(name = "durations")
    val durations: List<SleepDurationResponse>,
)
