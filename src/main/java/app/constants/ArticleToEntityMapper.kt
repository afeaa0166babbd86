/*
 * Builds an ArticleEntity from an ArticleRecord, always tagging it ContentKind.Article, collapsed,
 * with empty asset, reference and keyword lists.
 */
package app.constants

import base.Mapper
import app.article.ArticleEntity
import app.article.ContentKind
import article2.ArticleRecord

class ArticleToEntityMapper : Mapper<ArticleRecord, ArticleEntity>() {
    /**
     * Delegates to toEntity so both entry points share one conversion.
     */
    override fun map(from: ArticleRecord): ArticleEntity {
        return toEntity(from)
    }

    fun toEntity(value: ArticleRecord): ArticleEntity {
        // The record's summary and iconType are not carried into the entity.
        return ArticleEntity(
            articleId = value.id,
            sectionId = value.sectionId,
            title = value.title,
            thumbnail = value.icon,
            articleType = ContentKind.Article,
            priority = value.priority,
            assetList = mutableListOf(),
            references = mutableListOf(),
            keywords = mutableListOf(),
            publishDate = value.dateTime,
            isExpanded = false
        )
    }
}
