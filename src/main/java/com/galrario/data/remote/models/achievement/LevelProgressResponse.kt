/*
 * Describes one level's progress record as read from JSON, holding its icon, tier, progress
 * counts, descriptive texts, dates, badges and per-requirement progress. Every property is
 * nullable, so an absent key leaves that value null.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key requirementProgress maps to the property requirementProgressList; every other key
 * matches its property name.
 */
@JsonClass(generateAdapter = true)
class LevelProgressResponse(
    @Json(name = "levelId") val levelId: String?,
    @Json(name = "icon") val icon: AssetResponse?,
    @Json(name = "tier") val tier: TierType?,
    @Json(name = "isActive") val isActive: Boolean?,
    @Json(name = "description") val description: String?,
    @Json(name = "conditionLength") val conditionLength: Int?,
    @Json(name = "progress") val progress: Int?,
    @Json(name = "progressDescription") val progressDescription: String?,
    @Json(name = "requirementDescription") val requirementDescription: String?,
    @Json(name = "unlockedDate") val unlockedDate: String?,
    @Json(name = "completedDate") val completedDate: String?,
    @Json(name = "badges") val badges: List<BadgeResponse>?,
    @Json(name = "requirementProgress") val requirementProgressList: List<RequirementProgressResponse>?,
)
