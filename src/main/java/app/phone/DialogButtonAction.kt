/*
 * Handles the dialog buttons of the phone authentication flow. The integer passed in picks the
 * branch, and every branch other than demo mode tracks the button press before it navigates.
 */
package app.phone

import app.chart.FeatureFlags
import app.navigation.ActivityRouteNavigation
import app.navigation.NavigationAction
import app.navigation.SignInNavigation
import app.navigation.SimpleNavigation
import app.model.UserState
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel

class DialogButtonAction(
  @JvmField
  val viewModel: PhoneAuthenticationViewModel,
  @JvmField
  val action: Int
) : () -> Unit {

  override fun invoke() {
    when (action) {
      // This branch blanks the access token and sets the user state to NoUser before it navigates
      // to sign-in.
      0 -> {
        viewModel.trackEvent("Interaction", "Button Press", "Ok", null)

        viewModel.authPrefs.accessToken = ""
        viewModel.miscPrefs.setUserState(UserState.NoUser)
        viewModel.navigate(NavigationAction(SignInNavigation(true, true, false, false)))
      }
      
      // In demo mode there is no tracking, and the route does not depend on the step.
      1 -> {
        if (FeatureFlags.demoMode) {
          viewModel.navigate(ActivityRouteNavigation(false, 1))

        } else {
          viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)

          when (viewModel.currentAuthenticationStep) {
            // Only the AddPhoneNumber step wraps its route in a NavigationAction. Every other step
            // navigates directly.
            PhoneFlowStep.AddPhoneNumber -> viewModel.navigate(NavigationAction(SimpleNavigation(18)))
            else -> viewModel.navigate(SimpleNavigation(3))
          }
        }
      }

      else -> {
        viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
        viewModel.navigate(SimpleNavigation(26))
      }
    }
  }
}
