package settings

import app.navigation.SimpleNavigation
import com.galrario.features.base.BaseViewModel

/**
 * Button of a change-password dialog; action tells the buttons apart: 1 and 2 confirm an error
 * alert, 3 closes it, 5 discards the unsaved changes and leaves the screen, 6 keeps editing.
 */
class ChangePasswordDialogAction(
    val viewModel: BaseViewModel,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            1, 2 -> viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
            3 -> viewModel.trackEvent("Interaction", "Button Press", "Close", null)
            5 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Discard", null)
                // back navigation finishes the change-password screen
                viewModel.navigate(SimpleNavigation(2))
            }
            else -> viewModel.trackEvent("Interaction", "Button Press", "Keep editing", null)
        }
    }
}
