package app.base

import app.navigation.MainOrDevicesNavigation
import com.galrario.features.base.BaseViewModel

/**
 * Dialog button action on a view model; kind selects what the button does. Kind 14 re-checks the
 * user after the tracker sync dialog, 16 cancels the remote-not-found alert and 17 opens My
 * Devices so a remote can be paired.
 */
class CheckUserContinuation(private val viewModel: BaseViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> viewModel.refreshUserData()
            16 -> viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
            17 -> viewModel.navigate(MainOrDevicesNavigation(0))
        }
    }
}
