/*
 * Holds a parsed badge and converts it into a BadgeRecord tied to a parent id.
 */
package com.galrario.data.remote.models.achievement

import app.sync.BadgeRecord
import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BadgeResponse(
        @Json(name = "id") val id: String?,
        @Json(name = "tier") val tier: TierType?,
        @Json(name = "icon") val icon: AssetResponse?
)

/**
 * A null id or icon becomes an empty string, e.g. a badge with no icon gets iconId ""; tier stays
 * nullable.
 */
fun BadgeResponse.mapResponseToDb(parentId: String) = BadgeRecord(
        badgeId = id ?: "",
        tier = tier,
        iconId = icon?.id ?: "",
        levelProgressId = parentId
)
