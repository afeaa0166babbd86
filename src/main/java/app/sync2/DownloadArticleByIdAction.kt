/*
 * Makes sure one fixed article is stored locally, downloading it only when the repository has no
 * copy. The lookup or download result is then inspected. On any error, running is set to false. An
 * HttpError whose message matches the check below also appends false to cancelSignals and cancels
 * parentScope. The receiver scope is checked for cancellation before any of that state is touched.
 */
package app.sync2

import app.network.errors.HttpError
import app.network.errors.ProfileSectionTwo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.galrario.data.remote.models.article.ArticleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlin.jvm.internal.Ref
import timber.log.Timber

class DownloadArticleByIdAction(
    private val syncManager: FullDataSyncAction,
    private val cancelSignals: MutableList<Boolean>,
    private val parentScope: CoroutineScope,
    private val running: Ref.BooleanRef
) {

    suspend operator fun CoroutineScope.invoke() {
        Timber.d("--> Start of downloadArticleById")

        val repo = syncManager.articlesRepository
        val articleId = "31299bac-e39f-4db1-6e26-08d7cf4add4d"

        // A stored article gives Ok(true) at once, with no network call.
        val existingArticle = repo.loadArticle(articleId)
        if (existingArticle == null) {
            val serviceOperator = repo.serviceOperator
            // When offline, the result is ProfileSectionTwo. A non-2xx response becomes an
            // HttpError carrying its status code and error body, which is empty if absent. A
            // thrown exception is logged and returned as the error.
            val download: Result<ArticleResponse?, Exception> =
                if (!serviceOperator.deviceSettingsManager.isNetworkAvailable(true)) {
                    Err(ProfileSectionTwo())
                } else {
                    try {
                        val response = serviceOperator.inspireService.getArticleCall(articleId).execute()
                        if (response.isSuccessful) {
                            Ok(response.body())
                        } else {
                            val code = response.code()
                            val body = response.errorBody()?.string() ?: ""
                            Err(HttpError(code, body))
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        Err(e)
                    }
                }
            // map passes an Err through unchanged and turns Ok(article) into Ok(true), whether or
            // not anything was saved.
            download.map { article ->
                // Persist only if we actually got content to persist.
                if (!article?.articleContent.isNullOrEmpty()) {
                    // The check above is true only when article is non-null, so the !! here cannot
                    // throw.
                    repo.saveArticles(listOf(article!!))
                }
                true
            }
        } else {
            Ok(true)
        }.also { result ->
            when (result) {
                is Ok -> {}
                is Err -> {
                    val e = result.error as Exception
                    // Throws CancellationException if the receiver scope is already cancelled, so
                    // no error handling runs after cancellation.
                    ensureActive()
                    when (e) {
                        is HttpError -> {
                            // An error body containing "U-D" cancels the rest of the sync.
                            if (e.message.contains("U-D")) {
                                cancelSignals.add(false)
                                parentScope.cancel("downloadArticleById triggered cancellation")
                            }
                        }
                        else -> {}
                    }
                    running.element = false
                }
            }
        }
        Timber.d("--> End of downloadArticleById")
    }
}
