/*
 * Holds one article search repository reference as a public property.
 */
package app.sections3

import app.article2.ArticleSearchRepository

class SearchRepositoryHolder (
    val searchRepository: ArticleSearchRepository
)
