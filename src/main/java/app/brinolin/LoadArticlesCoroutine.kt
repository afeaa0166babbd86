/*
 * Runs the FAQ load action once. On success it drops null entries, stores the list as the view
 * model's sections, and posts it with the current search flag as a successful ArticleListState.
 */
package app.brinolin

import app.list.SuccessResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.faq.FaqViewModel

class LoadArticlesCoroutine(private val viewModel: FaqViewModel) {

    suspend fun load() {
        viewModel.loadFaqContentAction.handleEvent(Unit)
            .also { result ->
                when(result) {
                    is Ok -> {
                        val value = result.value.filterNotNull()
                        viewModel.sections = value
                        viewModel.alertLiveData.postValue(SuccessResult(ArticleListState(value, viewModel.searchOpen)))
                    }
                    is Err -> {
                        val value = result.error
                    }
                }
            }
    }
}
