/*
 * Request body holding one flag, sent and read under the JSON key isSeen.
 */
package com.galrario.data.remote.models.user.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserEventRequest(
    @Json(name = "isSeen")
    val isSeen: Boolean
)
