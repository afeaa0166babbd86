/*
 * Runs one clinician-flow step, chosen by Kind, as a Runnable that can be posted to a Handler or
 * an executor. Each kind reads and updates state it shares with the view model: the pairing
 * manager, the active timer and the connection state. The two expiry kinds act only when the state
 * still matches the screen they guard, so a timeout that fires after the flow has moved on changes
 * nothing.
 */
package app.profile.brinolin

import app.clinician.connection.ClinicianTimeoutTimer
import app.list.DefaultOutcome
import ble.pairing.DemoPairingManager
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import setup.RemoteSetupStep
import timber.log.Timber

internal class DemoClinicianTask(viewModel: DemoClinicianConnectionViewModel, kind: Kind):
    Runnable {

    enum class Kind {
        /** Marks the connection as successful */
        SUCCESS,
        /** Starts the timeout timer */
        START_TIMEOUT,
        /** Handles an expired counter */
        START_RETRY,
        /** Confirmation timed out */
        EXPIRE_CONFIRM,
        /** Remote search timed out */
        EXPIRE_SELECT
    }

    val viewModel: DemoClinicianConnectionViewModel = viewModel
    val kind: Kind = kind

    override fun run() {
        when (kind) {
            Kind.SUCCESS -> successWithPairing()
            Kind.START_TIMEOUT -> refreshView()
            Kind.START_RETRY -> startRetry()
            Kind.EXPIRE_CONFIRM -> expireConfirm()
            Kind.EXPIRE_SELECT -> expireSelect()
        }
    }

    /**
     * Ordinal 3 moves to SleepRemoteNotFound and ordinal 5 to ConnectionFailed. Any other state
     * only logs, but the timer is still paused, the manager cancelled and the state refreshed.
     */
    private fun startRetry() {
        when (viewModel.connectionState.ordinal) {
            3 -> viewModel.connectionState = RemoteSetupStep.SleepRemoteNotFound
            5 -> viewModel.connectionState = RemoteSetupStep.ConnectionFailed
            else -> Timber.d("There shouldn't be a counter on ${viewModel.connectionState}")
        }
        viewModel.activeTimer.pause()
        (viewModel.pairingManager as DemoPairingManager?)?.cancel()
        viewModel.refreshState()
    }

    private fun refreshView() {
        // Keeps the value returned by start() in viewModel.timer, where finishConnection in
        // DemoClinicianAction later cancels it.
        viewModel.timer = ClinicianTimeoutTimer(viewModel).start()
    }

    private fun expireConfirm() {
        if (viewModel.connectionState == RemoteSetupStep.ConfirmRemote) {
            (viewModel.pairingManager as DemoPairingManager?)?.cancel()
            viewModel.setConnectionState(RemoteSetupStep.ConnectionFailed)
        }
    }

    private fun expireSelect() {
        if (viewModel.connectionState == RemoteSetupStep.ConnectToInspireRemote) {
            viewModel.eventLiveData.postValue(DefaultOutcome())
            viewModel.setConnectionState(RemoteSetupStep.SleepRemoteNotFound)
        }
    }

    /**
     * onOutcome and DemoClinicianAction submit this kind to the disk I/O executor, so it may run
     * off the main thread.
     */
    private fun successWithPairing() {
        (viewModel.pairingManager as DemoPairingManager?)?.stopScanAndReset()
        viewModel.activeTimer.pause()
        viewModel.setConnectionState(RemoteSetupStep.ConnectionSuccessful)
    }
}
