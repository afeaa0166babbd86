/*
 * Holds one requirement's progress within a level: its id and type, descriptive and completion
 * texts, linked badge id, seen flag, completion date and completion order. All fields are
 * nullable, so absent JSON keys leave them null.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * LevelProgressResponse holds a list of these under its requirementProgress key.
 */
@JsonClass(generateAdapter = true)
class RequirementProgressResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: RequirementType?,
    @Json(name = "completedDate") val completedDate: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "completedTitle") val completedTitle: String?,
    @Json(name = "completedSubtitle") val completedSubtitle: String?,
    @Json(name = "completedDescription") val completedDescription: String?,
    @Json(name = "badgeId") val badgeId: String?,
    @Json(name = "isSeen") val isSeen: Boolean?,
    @Json(name = "completionOrder") val completionOrder: Int?,
)
