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
    assetRecordId = iconAsset?.id,
    createdAt = createdDate ?: LocalDateTime.now(),
    priority = priority ?: 0,
)

/**
 * Unlike the record mapping, nulls pass through unchanged here.
 */
fun ArticleResponse.toUiModel(): ArticleContentModel = ArticleContentModel(
    id = id,
    title = title,
    articleContent = articleContent,
    references =  references,
    orderedReferences = orderedReferences,
    keywords = keywords,
)
