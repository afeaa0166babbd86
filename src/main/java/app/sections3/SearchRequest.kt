package app.sections3

/**
 * Holds the query text and the items already shown.
 */
data class SearchRequest(val query: String, val previousItems: List<Article?>) {
    override fun toString(): String = "Request(query=$query, previousItems=$previousItems)"
}
