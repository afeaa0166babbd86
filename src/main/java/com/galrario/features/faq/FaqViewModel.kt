/*
 * Holds the FAQ search state and handles section clicks. Only STDHorizontalScroll sections with a
 * non-empty id are tracked and navigated to, using NavigationAction2 with code 0.
 */
package com.galrario.features.faq

import app.article.ArticleEntity
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.inject.UserActivityRepository
import app.navigation.NavigationAction2
import app.sections3.LoadFaqArticlesAction
import app.sections3.SearchUseCase
import com.galrario.features.base.BaseViewModel

class FaqViewModel(
    val searchArticlesFaqAction: SearchUseCase,
    val loadFaqContentAction: LoadFaqArticlesAction,
    val userActivityRepository: UserActivityRepository
) : BaseViewModel(), EventCallback {

    var sections: List<ArticleEntity> = emptyList()
    val articles = ArrayList<ArticleEntity>()
    /**
     * FaqActivity reads this on back press and clears it in closeSearch.
     */
    var searchOpen = false

    /**
     * Null or empty ids and every other section type are ignored. The ?.let only unwraps the id
     * already checked.
     */
    override fun onEvent(item: SectionClick) {
        if (item.sectionType == ScreenId.STDHorizontalScroll) {
            val sectionId = item.itemId
            if (!sectionId.isNullOrEmpty()) {
                trackEvent("Interaction", "Article View", sectionId, null)
                sectionId?.let { navigate(NavigationAction2(it, 0)) }
            }
        }
    }
}
