/*
 * Holds an article details screen's state and records video completion. One ArticleDetailsState is
 * built with empty fields and lists and published as a SuccessResult from init. The activity binds
 * that same instance, and loadContent runs loadArticleDetailsCoroutine in viewModelScope to fill
 * it. markVideo sends the first video completion to the user activity repository, once per view
 * model.
 */
package com.galrario.features.articleDetails

import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account.coroutine.PermissionPromptHandler
import app.article.ContentKind
import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.ArticleInteraction
import app.feature.viewmodel.loadArticleDetailsCoroutine
import app.base.ShowResultRunnable
import com.galrario.features.base.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.list.SuccessResult
import app.inject.UserActivityRepository
import app.sections3.LoadSectionAction
import app.sections3.Mp4AbsenceCheck

class ArticleDetailsViewModel(
    val loadArticleAction: LoadSectionAction,
    val canSendArticleActivityAction: Mp4AbsenceCheck,
    val userActivityRepository: UserActivityRepository,
    shouldPromptReadWritePermissionsAction: PermissionPromptHandler
) : BaseViewModel(),
    ArticleInteraction {

    /**
     * The single state object shared with the activity; loading fills its fields and lists in
     * place.
     */
    val articleState: ArticleDetailsState = ArticleDetailsState(
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(ContentKind.Article),
        ObservableArrayList(),
        ObservableArrayList()
    )

    /**
     * Once set, later markVideo calls do nothing, so only the first completion is tracked.
     */
    private val videoCompleted = AtomicBoolean(false)

    init {
        // Publish the empty state at once, posting to the main thread when needed
        val result = SuccessResult(articleState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewState.value = result
        } else {
            // On any other thread the result is posted to the main executor through
            // ShowResultRunnable, so viewState gets it later.
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    fun loadContent(articleId: String) {
        viewModelScope.launch {
            loadArticleDetailsCoroutine(articleId)
        }
    }

    fun markVideo(assetId: String) {
        if (!videoCompleted.get()) {
            videoCompleted.set(true)
            val state = articleState
            // Tracking runs on Dispatchers.IO, off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                // A null article id is sent as an empty string.
                userActivityRepository.trackActivity(state.articleId.get() ?: "", assetId)
            }
        }
    }
}
