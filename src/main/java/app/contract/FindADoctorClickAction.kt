/*
 * Function object that turns an integer action id into a view-model call: id 0 logs a Settings
 * press and navigates, ids 1 to 4 reload doctors, and any other id clears the search loading
 * state.
 */
package app.contract

import com.galrario.features.findDoctor.FindADoctorViewModel

import app.navigation.SimpleNavigation
import app.state.EmptyState

class FindADoctorClickAction(
    private val viewModel: FindADoctorViewModel,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                viewModel.logEvent("Interaction", "Button Press", "Settings", null)
                viewModel.navigate(SimpleNavigation(19))
            }
            1 -> viewModel.loadDoctors()
            2 -> viewModel.loadDoctors()
            3 -> viewModel.loadDoctors()
            4 -> viewModel.loadDoctors()
            else -> {

                // The empty state is hidden only when there is no search text, but the search
                // spinner is cleared either way.
                if (viewModel.screenState.getSearchState() == EmptyState.instance) {
                    viewModel.screenState.isEmptyStateVisible.set(false)
                }

                viewModel.screenState.isSearchLoading.set(false)
            }
        }
    }
}
