/*
 * Maps an integer click id to a handler for the remote-type selection screen. An instance is a
 * plain () -> Unit, so it can be passed wherever a click callback is expected, including as the
 * retry action built by ApplyRemoteTypeSelection. Most branches log a button-press event and then
 * navigate. Id 2 starts the USB selection, id 6 hands the id-5 handler to the login check, and any
 * id outside 0–7 takes the restart-from-beginning path.
 */
package app.remote.demo

import androidx.lifecycle.viewModelScope
import app.base.EmptyUnitLambda
import app.base.ViewModelAction
import app.ble.PairingMode
import app.launch.CallbackLambda
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.screen.InspireIntent
import app.ui.FocusTarget
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel
import kotlinx.coroutines.launch

class SelectRemoteTypeButtonAction(
    private val viewModel: SelectRemoteTypeViewModel,
    private val clickId: Int,
) : () -> Unit {

    override fun invoke() {
        when (clickId) {
            0 -> viewModel.trackEvent("Interaction", "Button Press", "No, Keep", null)
            1 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Yes, Cancel", null)
                viewModel.navigate(
                    if (viewModel.userSession().getTempUserJourney() == InspireIntent.IHaveAnInspireDevice) {
                        NavigationAction(MainOrDevicesNavigation(FocusTarget.RECREATE))
                    } else {
                        SimpleNavigation(3)
                    }
                )
            }
            // This is launched in viewModelScope because run() suspends, so it is cancelled along
            // with the view model. No tracking event is logged for this id.
            2 -> viewModel.viewModelScope.launch {
                ApplyRemoteTypeSelection(viewModel).run()
            }
            3 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Go to settings", null)
                viewModel.navigate(SimpleNavigation(24))
            }
            4 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
                viewModel.navigate(SimpleNavigation(4))
            }
            5 -> {
                // The pairing mode is reset to the default even when the permissions are not granted.
                viewModel.remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
                if (viewModel.arePermissionsGranted()) {
                    viewModel.runIfLoggedIn(EmptyUnitLambda, ViewModelAction(viewModel, true))
                }
            }
            6 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Select Remote - Restart Remote Setup - Continue Setup", null)
                // This reuses the id-5 handler, so the pairing-mode reset and permission check run
                // through the same login gate as id 5.
                viewModel.runIfLoggedIn(EmptyUnitLambda, SelectRemoteTypeButtonAction(viewModel, 5))
            }
            7 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Select Remote - Restart Remote Setup - Finish Later", null)
                viewModel.navigate(NavigationAction())
            }
            else -> {
                viewModel.trackEvent("Interaction", "Button Press", "Select Remote - Restart Remote Setup - Start from the Beginning", null)
                // The permission-check result is passed straight into CallbackLambda with id 2.
                viewModel.checkPermissions { CallbackLambda(viewModel, 2)(it) }
            }
        }
    }
}
