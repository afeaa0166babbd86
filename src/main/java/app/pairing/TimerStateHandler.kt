/*
 * A callback chosen by an integer state code drives the pairing session and timers on the shared
 * view model. Code 0 reads its argument as a PairingState and either forwards the bonding choice
 * to the session or arms a 60-second timeout. Code 1 restarts scanning and switches the active
 * timer to the countdown. Every other code shows the connect step and then restarts scanning.
 */
package app.pairing

import android.os.Handler
import android.os.Looper
import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel
import java.util.concurrent.TimeUnit
import setup.RemoteSetupStep
import timber.log.Timber

internal class TimerStateHandler(private val vm: DemoRallaRexViewModel, private val state: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (state) {
            0 -> {
                // A null or unlisted PairingState reaches the empty else; an argument of any other
                // type makes the cast throw ClassCastException.
                when (p1 as PairingState?) {
                    PairingState.CANCEL -> {
                        (vm.remoteSession as DemoPairingManager?)?.onBondingDialogResult(false)
                        (vm.remoteSession as DemoPairingManager?)?.cancel()
                    }
                    PairingState.PAIR -> {
                        (vm.remoteSession as DemoPairingManager?)?.onBondingDialogResult(true)
                    }
                    PairingState.STAND_BY -> {
                        // Give up waiting for the remote after a minute
                        Handler(Looper.getMainLooper()).postDelayed(ConnectionTimeoutRunnable(vm, 2), TimeUnit.SECONDS.toMillis(60))
                    }
                    else -> {}
                }
            }
            1 -> {
                (vm.remoteSession as DemoPairingManager?)?.stopScanAndReset()
                (vm.remoteSession as DemoPairingManager?)?.startScan()
                // The current timer is paused before the reference is replaced, so the old one
                // does not keep running after the swap.
                vm.activeTimer.pause()
                vm.activeTimer = vm.countdownTimer
                Timber.d("Active timer " + vm.activeTimer)
                vm.activeTimer.resume()
                vm.setScreenAndShow(RemoteSetupStep.ConnectToInspireRemote)
            }
            else -> {
                // This branch does the same as code 1 without the timer switch, showing the step
                // before scanning restarts.
                vm.setScreenAndShow(RemoteSetupStep.ConnectToInspireRemote)
                (vm.remoteSession as DemoPairingManager?)?.stopScanAndReset()
                (vm.remoteSession as DemoPairingManager?)?.startScan()
            }
        }
    }
}
