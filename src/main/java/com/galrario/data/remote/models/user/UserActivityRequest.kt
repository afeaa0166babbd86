/*
 * Request body describing an activity on an entity: entityId, entityType and activityDate are
 * required, and clientId is optional.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActivityRequest(
    @Json(name = "entityId") val entityId: String,
    @Json(name = "entityType") val entityType: Int,
    @Json(name = "activityDate") val activityDate: String,
    @Json(name = "clientId") val clientId: String?,
)
