/*
 * Serves as one no-argument callback that runs a sign-up view model action chosen by kind. Kind 0
 * reruns signUp with the stored flags. Kinds 1 to 3 navigate: the destination depends on
 * isFromLanding for kind 1 and on demo mode for kind 3, and kind 3 outside demo mode also logs a
 * cancel-confirmation event. Kind 4 only logs a cancel event outside demo mode. Any other kind
 * submits the form through onCreateAccountClicked.
 */
package app.createaccount

import app.chart.FeatureFlags
import app.navigation.ActivityRouteNavigation
import app.navigation.NavigationAction
import app.navigation.SignInNavigation
import app.navigation.SimpleNavigation
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

class ViewModelActionLambda2(
    val viewModel: CreateAnAccountViewModel,
    val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val uiState = viewModel.uiState
                // Retries sign-up with the flags stored in the UI state, for example after
                // loadCountries fails.
                viewModel.signUp(uiState.isNoUser, uiState.isFromLanding)
            }
            1 -> {
                if (viewModel.uiState.isFromLanding) {
                    viewModel.navigate(NavigationAction(SimpleNavigation(18)))
                } else {
                    viewModel.navigate(NavigationAction(SignInNavigation()))
                }
            }
            2 -> {
                viewModel.navigate(NavigationAction(SimpleNavigation(18)))
            }
            3 -> {
                val demoMode = FeatureFlags.demoMode
                if (demoMode) {
                    viewModel.navigate(ActivityRouteNavigation())
                } else {
                    viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
                    // This route is passed to navigate directly, while the other kinds wrap theirs
                    // in NavigationAction.
                    viewModel.navigate(SimpleNavigation(3))
                }
            }
            4 -> {
                // Kind 4 never navigates; in demo mode it does nothing at all.
                if (!FeatureFlags.demoMode) {
                    viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
                }
            }
            else -> {
                viewModel.onCreateAccountClicked()
            }
        }
    }
}
