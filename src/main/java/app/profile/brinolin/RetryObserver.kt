/*
 * Restarts the remote search when a Unit event arrives. It stops and resets scanning, starts it
 * again, pauses the current timer, swaps in the default countdown and starts it, then returns the
 * state to ConnectToInspireRemote.
 */
package app.profile.brinolin

import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import setup.RemoteSetupStep
import timber.log.Timber

internal class RetryObserver(private val viewModel: DemoClinicianConnectionViewModel): (Unit) -> Unit {

    override fun invoke(it: Unit) {
        (viewModel.pairingManager as DemoPairingManager?)?.stopScanAndReset()
        (viewModel.pairingManager as DemoPairingManager?)?.startScan()
        viewModel.activeTimer.pause()
        viewModel.activeTimer = viewModel.defaultCountDown
        Timber.d("Active timer ${viewModel.activeTimer}")
        viewModel.startCountdown()
        viewModel.setConnectionState(RemoteSetupStep.ConnectToInspireRemote)
    }
}
