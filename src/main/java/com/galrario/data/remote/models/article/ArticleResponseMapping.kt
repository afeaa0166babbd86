package com.galrario.data.remote.models.article

import com.galrario.data.remote.models.asset.AssetResponse
import java.time.LocalDateTime
import article2.ArticleRecord
import app.model2.IconType
import app.article4.ArticleContentModel

/**
 * Every null field gets a fallback so the record is always complete; a missing createdDate becomes
 * the current time at mapping, not the server time.
 */
fun ArticleResponse.mapToArticleRecord(): ArticleRecord = ArticleRecord(
    id = id ?: "",
    title = title ?: "",
    sectionId = sectionId ?: "",
    summary = summary ?: "",
    iconType = iconType ?: IconType.Unknown,
    icon = iconAsset?.id,
    dateTime = createdDate ?: LocalDateTime.now(),
    priority = priority ?: 0,
)

/**
 * Unlike the record mapping, nulls pass through unchanged here. The model's slug is the article
 * id, its assets those of the contents, its tags the keywords and its related list the references.
 */
fun ArticleResponse.toUiModel(): ArticleContentModel = ArticleContentModel(
    title,
    id,
    articleContent,
    articleContent?.mapNotNull { it.asset },
    keywords,
    references,
)
