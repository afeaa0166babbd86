/*
 * Carries a query string and a list of nullable article entities for searching.
 */
package app.sections3

import app.article.ArticleEntity

data class SearchRequest(val query: String, val previousItems: List<ArticleEntity?>) {
    override fun toString(): String = "Request(query=$query, previousItems=$previousItems)"
}
