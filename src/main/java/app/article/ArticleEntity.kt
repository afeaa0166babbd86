package app.article

import java.time.LocalDateTime

/**
 * Article data; assets, references and keywords are mutable lists, and type, thumbnail and
 * expansion state can change after creation.
 */
data class ArticleEntity(
    val articleId: String,
    val sectionId: String,
    val title: String?,
    var thumbnail: String?,
    var articleType: ContentKind,
    val priority: Int,
    var assetList: MutableList<Asset>,
    var references: MutableList<Reference>,
    var keywords: MutableList<Keyword>,
    val publishDate: LocalDateTime,
    var isExpanded: Boolean
)
