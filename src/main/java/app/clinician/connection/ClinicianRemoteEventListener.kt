/*
 * Reacts to remote BLE events during clinician setup by logging them and driving the shared
 * ClinicianConnectionViewModel. Each event sets the setup step, pauses or cancels timers, and
 * calls publishState to push the new state out. Pairing events move the flow to confirmation,
 * success or failure. Sync events lead to upload success, therapy-off or generic failure steps.
 * Some follow-up work is handed to ConnectionTask on the main-thread or disk executors.
 */
package app.clinician.connection

import androidx.lifecycle.viewModelScope
import app.ble.RemoteEventListener
import app.ble.RemoteType
import app.list.FlagOutcome
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.clinician3.DecodedIpgData
import com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.SyncType
import com.welvetor.remoteblesdkandroid.TherapyOffRequired
import kotlinx.coroutines.launch
import setup.RemoteSetupStep
import timber.log.Timber

class ClinicianRemoteEventListener(private val viewModel: ClinicianConnectionViewModel) : RemoteEventListener() {
    override fun onMissingAssociation(missingAssociation: MissingAssociation) {
        Timber.d("Failed to upload therapy data Missing data association")
        viewModel.viewModelScope.launch {
            // On Ok the decoded gdt replaces viewModel.remoteType. On Err the earlier remoteType
            // is kept and still used below.
            when (val result = viewModel.decodeIpgIdentifierAction.processAsync(missingAssociation.ipgIdentifierBase64) as Result<DecodedIpgData, Exception>) {
                is Ok -> viewModel.remoteType = result.value.gdt
                is Err -> Timber.d("The ipgIdentifier cannot be parsed due to ${result.error}")
            }
            var remoteType = viewModel.remoteType
            // first throws NoSuchElementException if no RemoteType constant equals remoteType, so
            // none of the steps below run in that case.
            RemoteType.values().first { it == remoteType }
                .run {
                    viewModel.remoteBleController.batteryStatus = this
                    // batteryStatus is set before this check. When UnassociatedData is already the
                    // current screen, the step change, countdown cancel and label update are
                    // skipped, so a repeated event does not redo them.
                    if (viewModel.currentScreen == RemoteSetupStep.UnassociatedData) return@launch
                    viewModel.setConnectionStep(RemoteSetupStep.UnassociatedData)
                    viewModel.countDownTimer?.cancel()
                    viewModel.updateRemoteLabel(false)
                }
        }
    }

    override fun onUserConfirmationRequired() {
        Timber.d("Confirm remote")
        viewModel.setConnectionStep(RemoteSetupStep.ConfirmRemote)
        // The confirmation step runs on longTimer, while the pairing step started in
        // ConfirmPairAction runs on shortTimer.
        ClinicianConnectionViewModel.switchTimer(viewModel, viewModel.longTimer)
        viewModel.publishState()
    }

    override fun onPairingError(error: PairingError) {
        // For every error, the timer is paused and pairing is cancelled before the next screen is
        // chosen.
        viewModel.activeTimer.pause()
        viewModel.remoteBleController.cancelPairing2()
        when (error) {
            // These two errors are handed to ConnectionTask on the main thread. Every other
            // error goes straight to the failure screen.
            PairingError.APP_UPDATE_REQUIRED -> viewModel.appExecutors.mainThread.execute(ConnectionTask(viewModel, 2))
            PairingError.DEMO_REMOTE_FOUND -> viewModel.appExecutors.mainThread.execute(ConnectionTask(viewModel, 3))
            else -> {
                viewModel.setConnectionStep(RemoteSetupStep.ConnectionFailed)
                viewModel.publishState()
            }
        }
        Timber.d("Pairing failed $error")
    }

    override fun onRemoteFound(remote: Remote) {
        Timber.d("Successfully paired the remote")
        viewModel.uiEvents.postValue(FlagOutcome(false, 3))
        viewModel.activeTimer.pause()
        viewModel.setConnectionStep(RemoteSetupStep.ConnectionSuccessful)
        // An empty serial stays empty and gives "<b></b>", while "12345" becomes
        // "<b>REM12345</b>". The value is stored before publishState so the published state
        // carries it.
        var serialNumber = viewModel.remoteBleController.getPairedSerialNumber()
        if (serialNumber.isNotEmpty()) {
            serialNumber = "REM$serialNumber"
        }
        viewModel.remoteSerialHtml = "<b>$serialNumber</b>"
        viewModel.publishState()
    }

    override fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
        Timber.d("Successfully uploaded therapy data status:$status syncType:$syncType")
        viewModel.uiEvents.postValue(FlagOutcome(false, 3))
        // A manual sync always reaches SuccessfulUpload, but an automatic one does so only while
        // UploadTherapyData is showing. The status argument is not checked here.
        if (syncType == SyncType.MANUAL || viewModel.currentScreen == RemoteSetupStep.UploadTherapyData) {
            viewModel.countDownTimer?.cancel()
            viewModel.setConnectionStep(RemoteSetupStep.SuccessfulUpload)
            viewModel.appExecutors.diskIO.execute(ConnectionTask(viewModel, 5))
        }
    }

    /**
     * Only logs; this event changes no state.
     */
    override fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {
        Timber.d("Started uploaded therapy data status:$status syncType:$syncType")
    }

    override fun onSyncProgress(status: OperationStatus, syncType: SyncType) {
        Timber.d("Failed to upload therapy data status:$status syncType:$syncType")
        viewModel.uiEvents.postValue(FlagOutcome(false, 3))
        // TherapyOffRequired is tested first, so a status that is also a Failure still leads to
        // TherapyOffFailed. Any other status on a manual sync ends on UnsuccessfulUploadGeneric,
        // and on an automatic sync nothing changes.
        if (status is TherapyOffRequired) {
            viewModel.setConnectionStep(RemoteSetupStep.TherapyOffFailed)
            viewModel.cancelTimer()
            viewModel.publishState()
        } else if (status is Failure) {
            viewModel.cancelTimer()
            viewModel.setConnectionStep(RemoteSetupStep.UnsuccessfulUploadGeneric)
            viewModel.publishState()
        } else if (syncType == SyncType.MANUAL) {
            viewModel.cancelTimer()
            viewModel.setConnectionStep(RemoteSetupStep.UnsuccessfulUploadGeneric)
            viewModel.publishState()
        }
    }

    /**
     * Delegates entirely to showTutorial.
     */
    fun onRetry() {
        viewModel.showTutorial()
    }


}
