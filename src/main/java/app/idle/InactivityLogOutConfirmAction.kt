/*
 * Function object whose behaviour is fixed by kind at construction: 0 opens the activity route,
 * any other value records a log-out confirmation event and opens sign-in.
 */
package app.idle

import app.navigation.ActivityRouteNavigation
import app.navigation.SignInNavigation
import com.galrario.features.clinician.ClinicianBaseViewModel

class InactivityLogOutConfirmAction(
    private val kind: Int,
    private val viewModel: ClinicianBaseViewModel,
) : () -> Unit {
    override fun invoke() {
        // Negative values also take the log-out branch.
        when (kind) {
            0 -> viewModel.navigate(ActivityRouteNavigation())
            else -> {
                viewModel.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Inactivity Log Out Confirmation",
                    null,
                )
                viewModel.navigate(SignInNavigation(true, true))
            }
        }
    }
}
