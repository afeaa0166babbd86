/*
 * Drives the MyDranoNor screen's loading. refresh clears events and then runs
 * loadMyDranoNorCoroutine in viewModelScope, which is cancelled when the view model is cleared.
 * The injected search and section actions serve that load, userActivityRepository records article
 * views requested by the activity, and the activity reads and resets isSearchOpen.
 */
package com.galrario.features.dranoNor

import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.sections3.LoadSectionsAction
import app.sections3.SearchRepositoryHolder
import app.inject.UserActivityRepository
import com.galrario.features.base.BaseViewModel
import dranonor.model.loadMyDranoNorCoroutine
import kotlinx.coroutines.launch

class MyDranoNorViewModel(
    val searchArticlesMyDranoNorAction: SearchRepositoryHolder
    , val loadSectionGroupContentAction: LoadSectionsAction
    , val userActivityRepository: UserActivityRepository
) : BaseViewModel() {

    /**
     * Marks the loaded item as a search result when true.
     */
    internal var isSearchOpen = false
    val articles = arrayListOf<ArticleEntity>()

    fun refresh() {
        // Events are cleared before each new load is launched.
        clearEvents()
        viewModelScope.launch {
            loadMyDranoNorCoroutine()
        }
    }
}
