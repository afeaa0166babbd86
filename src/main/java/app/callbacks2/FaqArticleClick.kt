/*
 * Mutable click payload for a FAQ article; every field starts null.
 */
package app.callbacks2

import app.article.ContentKind

data class FaqArticleClick(
    var articleType: ContentKind? = null,
    var itemId: String? = null,
    var isExpanded: Boolean? = null
)
