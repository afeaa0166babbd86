/*
 * Runs one of several sign-in dialog button actions on the view model, chosen by the index fixed
 * at construction. Because it is a function value, it can be handed straight to a dialog's
 * onClick.
 */
package app.mfa.dialogs

import app.chart.Config
import app.navigation.CloseFragmentNavigation
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel

//Button actions for dialogs on the Sign in screens
class ButtonAction(private val viewModel: SignInFragmentViewModel, private val actionIndex: Int) : (() -> Unit) {
    override fun invoke() {
        // Any index outside 0 to 3 falls to the Cancel branch. SignInClickListener's
        // hidden-options dialog passes 4 for its cancel button.
        when (actionIndex) {
            0 -> viewModel.trackInteraction(category = "Interaction", action = "Button Press", label = "Ok", null)
            1 -> viewModel.signInAsGuest()
            2 -> with(viewModel) {
                trackInteraction(category = "Interaction", action = "Button Press", label = "Demo Mode", null)
                Config.demoMode = true
                navigate(CloseFragmentNavigation())
            }

            3 -> with(viewModel) {
                trackInteraction(category = "Interaction", action = "Button Press", label = "Acme Sign In", null)
                signInAsClinician(true)
            }

            else -> viewModel.trackInteraction(category = "Interaction", action = "Button Press", label = "Cancel", null)
        }
    }
}
