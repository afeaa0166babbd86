/*
 * Holds one notification setting from the server; id, type and isEnabled are required, while both
 * dates and deliveryTime may be null or absent.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class LocalNotificationResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: LocalNotificationType,

    @Json(name = "isEnabled")
    val isEnabled: Boolean,

    @Json(name = "startDate")
    val startDate: LocalDateTime?,

    @Json(name = "endDate")
    val endDate: LocalDateTime?,

    @Json(name = "deliveryTime")
    val deliveryTime: String?,
)
