/*
 * Holds the article-by-id task so it can be injected; it has no behaviour of its own.
 */
package app.article2

import javax.inject.Inject

class ArticleRemoteSource @Inject constructor(
    val getArticleByIdTask: ArticleByIdTask,
)
