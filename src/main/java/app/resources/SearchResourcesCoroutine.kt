/*
 * Starts saving an article by passing its articleId to saveArticleActivityAction asynchronously.
 */
package app.resources

import app.article.ArticleEntity
import com.galrario.features.resources.ResourcesViewModel

private suspend fun ResourcesViewModel.saveArticle(entity: ArticleEntity) {
    // Start active saving
    saveArticleActivityAction.processAsync(entity.articleId)
}
