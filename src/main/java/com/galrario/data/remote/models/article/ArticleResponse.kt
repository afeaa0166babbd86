/*
 * Holds the decoded shape of one article, with every property nullable so that any field may be
 * missing from the JSON. The JSON key icon fills iconAsset and keyWords fills keywords, while the
 * other keys share their property names. Each articleContent entry carries its own order number
 * alongside its asset.
 */
package com.galrario.data.remote.models.article

import app.model2.IconType
import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    @Json(name = "id")
    val id: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "sectionId")
    val sectionId: String?,

    @Json(name = "summary")
    val summary: String?,

    @Json(name = "iconType")
    val iconType: IconType?,

    @Json(name = "icon")
    val iconAsset: AssetResponse?,

    @Json(name = "createdDate")
    val createdDate: LocalDateTime?,

    @Json(name = "priority")
    val priority: Int?,

    @Json(name = "articleContent")
    val articleContent: List<ArticleContentResponse>?,

    @Json(name = "references")
    val references: List<String>?,

    @Json(name = "orderedReferences")
    val orderedReferences: List<OrderedReferencesRequest>?,

    @Json(name = "keyWords")
    val keywords: List<KeywordResponse>?
)
