package app.profile.brinolin

import app.timer.ActiveTimer
import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import setup.RemoteSetupStep
import timber.log.Timber

/**
 * On retry this restarts the pairing manager and pauses the current timer. It makes the connect
 * timer active and starts it, then returns to the connect screen.
 */
internal class RetryObserver(private val viewModel: DemoClinicianConnectionViewModel): (Unit) -> Unit {

    override fun invoke(it: Unit) {
        (viewModel.pairingManager as DemoPairingManager?)?.stop()
        (viewModel.pairingManager as DemoPairingManager?)?.start()
        viewModel.activeTimer.pause()
        viewModel.activeTimer = viewModel.connectTimer
        Timber.d("Active timer ${viewModel.activeTimer}")
        ActiveTimer.start(viewModel.activeTimer)
        viewModel.setConnectionState(RemoteSetupStep.ConnectToInspireRemote)
    }
}
