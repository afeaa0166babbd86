/*
 * Searches articles by keyword and by title and merges the two result lists. Keyword matches come
 * first and each group is sorted by descending priority. The insertion-ordered set drops repeats
 * as judged by ArticleEntity equality, and ids whose article can't be loaded are skipped.
 */
package app.article2

import app.article.ArticleEntity
import app.db.KeywordDao
import javax.inject.Inject

class ArticleSearchRepository @Inject constructor(
    private val articlesRepository: ArticleSyncRepository,
    private val keywordDao: KeywordDao,
) {
    fun search(query: String): List<ArticleEntity> {
        val res = mutableSetOf<ArticleEntity>()

        res.addAll(
            keywordDao
                .searchWords(query)
                .mapNotNull {
                    articlesRepository.loadArticle(it.containerId)
                }
                .sortedByDescending { it.priority },
        )

        res.addAll(
            articlesRepository.articlesDao.searchByTitle(query)
                .let { records -> articlesRepository.articleDbToEntityMapper.mapAll(records) }
                .mapNotNull { articlesRepository.loadArticle(it.articleId) }
                .sortedByDescending { it.priority },
        )

        return res.toList()
    }
}
