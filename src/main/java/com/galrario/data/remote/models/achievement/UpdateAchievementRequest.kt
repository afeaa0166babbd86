/*
 * Request body that marks an achievement seen; isSeen defaults to true.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateAchievementRequest(
    @Json(name = "isSeen")
    val isSeen: Boolean = true
)
