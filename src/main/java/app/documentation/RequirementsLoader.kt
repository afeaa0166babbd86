/*
 * Fetches requirement items through the view model's action and publishes them, sorted, into the
 * view model's observable list.
 */
package app.documentation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel
import timber.log.Timber

class RequirementsLoader(private val viewModel: InspireDocumentationViewModel) {

    suspend fun load() {
        when (val result = viewModel.getInspireDocumentationAction.refresh()) {
            is Ok -> {
                // Kind 0 casts every element to ServiceAgreementUiItem and orders them ascending
                // by viewType. On Err nothing is added; only a log line is written.
                val sorted = result.value.sortedWith(SortingComparator(0))
                viewModel.inspireDocumentation.inspireDocumentationObservable.addAll(sorted)
            }

            is Err -> Timber.i("No requirements on how to handle exception")
        }
    }
}
