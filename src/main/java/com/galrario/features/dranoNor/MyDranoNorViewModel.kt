package com.galrario.features.dranoNor

import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.sections3.LoadSectionsAction
import app.sections3.SearchRepositoryHolder
import app.inject.UserActivityRepository
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

class MyDranoNorViewModel(
    val searchArticlesMyDranoNorAction: SearchRepositoryHolder
    , val loadSectionGroupContentAction: LoadSectionsAction
    , val userActivityRepository: UserActivityRepository
) : BaseViewModel() {

    /**
     * Picks which action refresh() runs: search when true, section content when false.
     */
    internal var isSearchOpen = false
    val articles = arrayListOf<ArticleEntity>()

    /**
     * Errors are cleared before each load, so an earlier failure does not stay shown once a new
     * request starts.
     */
    fun refresh() {
        clearErrors()
        viewModelScope.launch {
            if (isSearchOpen) searchArticlesMyDranoNorAction.invoke() else loadSectionGroupContentAction.invoke()
        }
    }
}
