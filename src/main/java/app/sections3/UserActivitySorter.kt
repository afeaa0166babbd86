package app.sections3

import app.documentation.SortingComparator
import app.inject.UserActivityRepository

class UserActivitySorter(val userActivityRepository: UserActivityRepository) {

    /**
     * A null list gives an empty list rather than null, so callers never check for null.
     */
    fun sortActivities(activities: List<ArticleAnalyticsEntity>?): List<ArticleAnalyticsEntity> {
        return activities?.sortedWith(SortingComparator(16)) ?: emptyList()
    }

}
