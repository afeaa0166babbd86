/*
 * Describes one achievement as read from JSON; every field is nullable, so any key may be missing
 * or null, and the JSON key "type" fills achievementType.
 */
package com.galrario.data.remote.models.achievement

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AchievementResponse(
    @Json(name = "achievementId") val achievementId: String?,
    @Json(name = "icon") val icon: AssetResponse?,
    @Json(name = "title") val title: String?,
    @Json(name = "state") val state: BackgroundState?,
    @Json(name = "levelProgresses") val levelProgresses: List<LevelProgressResponse>?,
    @Json(name = "relatedPersonalBestType") val relatedPersonalBestType: PersonalBestType?,
    @Json(name = "type") val achievementType: AchievementType?,
)
