/*
 * Response model whose id and event type may each be null or absent in the JSON.
 */
package com.galrario.data.remote.models.user.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEventResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "eventType")
    val eventType: UserEventType?
)
