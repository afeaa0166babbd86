/*
 * Handles device-detail button presses as a no-argument callback, picking the branch by id and
 * working through the view model's tracking, navigation and remote connection manager.
 */
package app.upload

import app.navigation.MainOrDevicesNavigation
import app.navigation.SimpleNavigation
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.welvetor.remoteblesdkandroid.ConnectionStatus

class DeviceDetailsAction(val viewModel: DeviceDetailsViewModel, val id: Int) : () -> Unit {
    
    override fun invoke() {
        viewModel.run {
                when (id) {
                    0 -> {
                        // The loading flag is raised only when the remote is not already
                        // PAIRED_READY, and is set before unpair is called.
                        deviceStatusViewModel.isLoading.set(remoteBleController.connectionManager.connectionStatus != ConnectionStatus.PAIRED_READY)
                        remoteBleController.connectionManager.unpair()
                    }
                    1 -> {
                        trackEvent("Interaction", "Button Press", "My Devices - Adding a new remote? - Continue", null)
                        // The scan is registered to run once ready, before navigating back.
                        checkPermissions(DeviceDetailsResultAction(viewModel, 1))
                        navigate(MainOrDevicesNavigation())
                    }
                    2 -> {
                        trackEvent("Interaction", "Button Press", "My Devices - Adding a new remote? - Cancel", null)
                        navigate(MainOrDevicesNavigation())
                    }
                    3 -> {
                        logButtonPress("Go to settings")
                        navigate(MainOrDevicesNavigation())
                        // Settings navigation is issued after returning to main or devices, so
                        // both requests go out in this order.
                        navigate(SimpleNavigation(23))
                    }
                    4 -> {
                        logButtonPress("Cancel")
                        navigate(MainOrDevicesNavigation())
                    }
                    else -> {
                        // Any id other than 0 to 4 only logs the cancel press and does not
                        // navigate.
                        logButtonPress("Cancel")
                    }
                }
            }
    }
}
