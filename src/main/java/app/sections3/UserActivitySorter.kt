/*
 * Sorts article entities with SortingComparator(16) and returns an empty list, never null, when
 * the input is null.
 */
package app.sections3

import app.article.ArticleEntity
import app.documentation.SortingComparator
import app.inject.UserActivityRepository

class UserActivitySorter(val userActivityRepository: UserActivityRepository) {

    fun sortActivities(activities: List<ArticleEntity>?): List<ArticleEntity> {
        return activities?.sortedWith(SortingComparator(16)) ?: emptyList()
    }

}
