/*
 * Collects the articles of every FAQ-group section by running the per-section load on each, then
 * merges them into one list ordered by priority, then title.
 */
package app.sections3

import app.article.ArticleEntity
import app.ble.RemoteHelpers
import app.screen.MenuSection
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import sections.SectionRepository

class LoadFaqArticlesAction(
    private val sectionRepository: SectionRepository,
    private val loadArticleForSectionAction: LoadArticleForSectionAction
) : RemoteHelpers() {

    override suspend fun handleEvent(command: Any?): Result<List<ArticleEntity?>, Exception> {
        return refresh()
    }

    override suspend fun refresh(): Result<List<ArticleEntity?>, Exception> {
        val allArticles = mutableListOf<ArticleEntity>()

        sectionRepository.getSectionsForGroup(MenuSection.FAQ).forEach { section ->
            val sortedArticles = (loadArticleForSectionAction.processAsync(section.sectionId) as Result<List<ArticleEntity>, Exception>).get()
            // get() gives null for an Err, so a failed section is skipped rather than failing the
            // whole list.
            if (sortedArticles != null) {
                allArticles.addAll(sortedArticles)
            }
        }

        // This sort replaces each section's unread-first order; distinct then keeps only the first
        // of equal entries.
        val sortedAllFaqs:List<ArticleEntity?> = allArticles.sortedWith(
            compareBy<ArticleEntity>({ it.priority }, { it.title })
        ).distinct()

        return Ok(sortedAllFaqs)
    }
}
