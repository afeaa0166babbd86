/*
 * Request body that sets a notification's enabled and scheduled flags; Moshi generates its
 * adapter.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchLocalNotificationRequest(
    @Json(name = "isEnabled")
    val isEnabled: Boolean,

    @Json(name = "isScheduled")
    val isScheduled: Boolean,
)
