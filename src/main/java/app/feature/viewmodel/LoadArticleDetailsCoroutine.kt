/*
 * Loads an article through the view model's load action and, on success, copies the result into
 * the shared articleState that the view binds to. Before copying, it asks a second action whether
 * activity may be recorded. If so, it launches tracking without waiting for it. It may then
 * navigate to a read/write permission prompt. Failures of either action are ignored, so a failed
 * load leaves articleState unchanged.
 */
package app.feature.viewmodel

import androidx.lifecycle.viewModelScope
import app.chart.Config
import com.galrario.R
import app.navigation.NavigationAction
import app.permissions.PermissionType
import app.sections3.ArticleRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.articleDetails.ArticleDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ArticleDetailsViewModel.loadArticleDetailsCoroutine(articleId: String) {
    // The cast assumes the action yields a Result of ArticleDetailsState or Exception.
    when (val loaded = loadArticleAction.processAsync(articleId) as Result<ArticleDetailsState, Exception>) {
        is Ok -> {
            val result = loaded.value
            when (val canSend = canSendArticleActivityAction.processAsync(ArticleRequest(result))) {
                is Ok -> {
                    if (canSend.value) {
                        // Runs on the IO dispatcher inside viewModelScope, so it ends when the
                        // view model is cleared; a null articleId is sent as an empty string.
                        viewModelScope.launch(Dispatchers.IO) {
                            userActivityRepository.trackActivity(result.articleId.get() ?: "", "")
                        }
                    }
                }
                is Err -> Unit
            }

            articleState.articleId.set(result.articleId.get())
            articleState.sectionId.set(result.sectionId.get())
            articleState.title.set(if (Config.FeatureFlags.demoMode) resourceProvider().getString(R.string.dummy_title) else result.title.get())
            articleState.articleType.set(result.articleType.get())
            // Clearing before addAll replaces the lists instead of appending to a previous load.
            articleState.assetList.clear()
            articleState.assetList.addAll(result.assetList)
            articleState.thumbnail.set(result.thumbnail.get())
            articleState.references.clear()
            articleState.references.addAll(result.references)
            // Set last so loading ends only once every field holds the new article.
            articleState.loading.set(false)

            // The prompt is shown only outside demo mode and when the PromptReadWritePermissions
            // preference is false or absent.
            if (!Config.FeatureFlags.demoMode && !miscPrefs.preferences.getBoolean("PromptReadWritePermissions", false)) {
                navigate(NavigationAction(listOf(PermissionType.ReadWrite)))
            }
        }
        is Err -> Unit
    }
}
