/*
 * Handles a value returned to a device-detail callback, choosing by id whether to log it, pair the
 * remote, or pair only if a target exists.
 */
package app.upload

import app.navigation.MainOrDevicesNavigation
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

class DeviceDetailsResultAction(val viewModel: DeviceDetailsViewModel, val id: Int) : (Any) -> Unit {

    override fun invoke(output: Any) {
        viewModel.run {
                when (id) {
                    0 -> {
                        // Output must be a String here; any other type throws a
                        // ClassCastException.
                        logButtonPress(output as String)
                    }
                    1 -> {
                        remoteBleController.connectionManager.pair()
                    }
                    else -> {
                        deviceStatusViewModel.isLoading.set(true)
                        // Without a pairing target, no pairing is tried and it navigates back
                        // instead.
                        if (remoteBleController.connectionManager.pairingTargetExists) {
                            remoteBleController.pairingEnabled = false
                            remoteBleController.connectionManager.pair()
                        } else {
                            navigate(MainOrDevicesNavigation())
                        }
                    }
                }
            }
    }
}
