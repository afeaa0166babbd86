/*
 * Loads one section's articles and orders them with UserActivitySorter; outside demo mode,
 * articles without recorded user activity come before those with it, each group sorted separately,
 * and the list is always returned as Ok.
 */
package app.sections3

import app.article2.ArticleSyncRepository
import app.article.ArticleEntity
import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class LoadArticleForSectionAction constructor
    (private val articlesRepository: ArticleSyncRepository, private val sortArticlesAction: UserActivitySorter) :
    RemoteHelpers() {
    // The command must be the section id as a String, or the cast throws.
    override suspend fun handleEvent(command: Any?): Result<List<ArticleEntity>, Exception> {
        return loadSortedArticles(command as String)
    }

    private suspend fun loadSortedArticles(id: String): Result<List<ArticleEntity>, Exception> {
        val articles = articlesRepository.loadArticlesBySection(id)

        val sortedArticles = if (FeatureFlags.demoMode) {
            // Demo mode: sort all articles together
            sortArticlesAction.sortActivities(articles)
        } else {
            // Group by read state, then put the sorted unread articles before the sorted read ones
            val grouped = articles.groupBy { article ->
                sortArticlesAction.userActivityRepository.userActivityDao
                    .getByEntityId(article.articleId)
                    .isNotEmpty()
            }

            // Read means the activity dao has any entry for the article id; an empty group is
            // absent from the map, so null is passed.
            var sortedUnread = sortArticlesAction.sortActivities(grouped[false])
            var sortedRead = sortArticlesAction.sortActivities(grouped[true])

            sortedUnread + sortedRead
        }

        return Ok(sortedArticles)
    }
}
