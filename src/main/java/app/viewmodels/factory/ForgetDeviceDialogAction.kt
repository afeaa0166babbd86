/*
 * Click handler for the two buttons of the forget-device dialog. Each press first records a
 * tracking event whose label names the button, then navigates away.
 */
package app.viewmodels.factory

import app.navigation.MainOrDevicesNavigation
import app.navigation.SimpleNavigation
import com.galrario.features.myDevices.MyDevicesViewModel

// kind 0: go to settings, otherwise cancel
class ForgetDeviceDialogAction(
    val viewModel: MyDevicesViewModel,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Only the exact value 0 takes this branch. Kind 1 and any other value, including
        // negatives, fall through to the cancel path.
        if (kind == 0) {
            viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "My Devices - To forget this device - Go to settings",
                null
            )
            // Opens the Bluetooth settings screen (navigation 24), where the device can be forgotten.
            viewModel.navigate(
                SimpleNavigation(24)
            )
        } else {
            viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "My Devices - To forget this device - Cancel",
                null
            )
            viewModel.navigate(MainOrDevicesNavigation())
        }
    }
}
