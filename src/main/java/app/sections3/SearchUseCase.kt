/*
 * Searches articles word by word. The query is split on single spaces, empty pieces are dropped,
 * and the words are searched from last to first.
 */
package app.sections3

import app.article.ArticleEntity
import app.article2.ArticleSearchRepository
import app.documentation.SortingComparator

class SearchUseCase(private val searchRepository: ArticleSearchRepository) {
    fun search(input: SearchRequest): ArrayList<ArticleEntity> {
        return input.query
            .split(" ")
            .filter { it.isNotEmpty() }
            .reversed()
            .flatMapTo(ArrayList<ArticleEntity>()) {
                // Each word's hits are sorted on their own and then appended, so duplicates across
                // words stay. For example, "a  b" gives b's sorted hits followed by a's.
                searchRepository
                    .search(it)
                    .sortedWith(SortingComparator(15))
            }
    }
}
