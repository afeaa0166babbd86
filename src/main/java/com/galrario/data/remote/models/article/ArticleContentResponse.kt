/*
 * Holds one decoded content entry of an article: a nullable position number and a nullable asset.
 */
package com.galrario.data.remote.models.article

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleContentResponse(
    @Json(name = "order")
    val order: Int?,

    @Json(name = "asset")
    val asset: AssetResponse?
)
