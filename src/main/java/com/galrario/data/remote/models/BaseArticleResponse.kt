/*
 * Holds one parsed article update: a required timestamp plus optional lists of added articles and
 * of deleted article identifier strings.
 */
package com.galrario.data.remote.models

import com.galrario.data.remote.models.article.ArticleResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class BaseArticleResponse(
        @Json(name = "date") val date: LocalDateTime,
        @Json(name = "added") val added: List<ArticleResponse>?,
        @Json(name = "deleted") val deleted: List<String>?
)
