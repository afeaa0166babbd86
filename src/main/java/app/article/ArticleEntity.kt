package app.article

import app.asset.Asset
import keyword.KeywordEntity
import java.time.LocalDateTime

/**
 * Article data; assets, references and keywords are reassignable lists, and type, thumbnail and
 * expansion state can change after creation.
 */
data class ArticleEntity(
    val articleId: String,
    val sectionId: String,
    val title: String?,
    var thumbnail: String?,
    var articleType: ContentKind,
    val priority: Int,
    var assetList: List<Asset>,
    var references: List<ArticleEntity>,
    var keywords: List<KeywordEntity>,
    val publishDate: LocalDateTime,
    var isExpanded: Boolean
)
