/*
 * Receives the remote SDK's callbacks and turns them into changes on the RemoteBleController it is
 * given, plus listener notifications built by SyncResultHandler, UploadOutcomeHandler or
 * ModelsBuilder. Each handled event is logged, then a local extension function on the controller
 * reads and sets its members, mainly bleRemoteStatus, syncType, serialNumber and
 * overrideManualUpload. State is shared across calls: onSyncStarted sets overrideManualUpload when
 * the remote is already uploading, and onSyncCompleted clears it when a default-patient sync then
 * fails. Firmware, low-power, ping and silent-mode callbacks have empty bodies.
 */
package app.ble

import app.achievements.ModelsBuilder
import com.welvetor.remoteblesdkandroid.DataAssociationComplete
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.ImplantBatteryStatus
import com.welvetor.remoteblesdkandroid.IpgLinkedToAnotherPatient
import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.RemoteBatteryStatus
import com.welvetor.remoteblesdkandroid.RemoteDelegate
import com.welvetor.remoteblesdkandroid.Success
import com.welvetor.remoteblesdkandroid.SyncType
import com.welvetor.remoteblesdkandroid.TherapyOffRequired
import timber.log.Timber

class RemoteCallbacks(private val syncManager: RemoteBleController) : RemoteDelegate {
    /**
     * Like the other empty callbacks, this changes no controller state and notifies no listener.
     */
    override fun onFirmwareUpdateCompleted(remote: Remote, status: OperationStatus) {

    }

    override fun onFirmwareUpdateProgress(remote: Remote, progress: Int, status: OperationStatus) {

    }

    override fun onFirmwareUpdateStarted(remote: Remote, status: OperationStatus) {

    }

    /**
     * Implant battery reports are only logged, whatever their level.
     */
    override fun onImplantBatteryStatusUpdated(remote: Remote, batteryStatus: ImplantBatteryStatus) {
        syncManager.logEvent("BLE callback: Implant battery status: $batteryStatus")
    }

    override fun onLowPowerModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) {
    }

    override fun onPingCompleted(remote: Remote, status: OperationStatus) {
    }

    override fun onPingGeneratorCompleted(remote: Remote, status: OperationStatus) {
    }

    override fun onRemoteBatteryStatusUpdated(
        remote: Remote,
        batteryStatus: RemoteBatteryStatus
    ) {
        syncManager.logEvent("BLE callback: Remote battery status: $batteryStatus")
        // A local extension, so the body uses the controller's executors unqualified while reading
        // batteryStatus from the enclosing call. Only CRITICALLY_LOW queues a
        // RemoteCommandRunnable on the disk IO executor. Every other level is only logged.
        fun RemoteBleController.handleCriticalLowBattery() {
            if (batteryStatus == RemoteBatteryStatus.CRITICALLY_LOW) {
                executors.diskIO.execute(RemoteCommandRunnable(this, 3))
            }
        }

        syncManager.handleCriticalLowBattery()
    }

    override fun onSilentModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) {

    }

    override fun onSyncCanceled(remote: Remote, syncType: SyncType, status: OperationStatus) {
        syncManager.logEvent("BLE callback: Sync canceled")
        // A cancel resets the status to 1, the same value every failure path in onSyncCompleted
        // sets.
        syncManager.bleRemoteStatus = 1

        // Only a manual sync reaches listeners, with index 0, which SyncResultHandler routes to
        // onSyncProgress. A canceled automatic sync is only logged.
        if (syncType == SyncType.MANUAL) {
            syncManager.notifyListeners(SyncResultHandler(status, syncType, 0))
        }

    }

    override fun onSyncCompleted(remote: Remote, syncType: SyncType, status: OperationStatus) {
        syncManager.logEvent("BLE callback: Sync status: $status")
        // This is logged at error level for every outcome, success included.
        Timber.e("Remote sync completed with: $status")

        fun RemoteBleController.handleSyncCompleted() {

            // Status kinds not listed fall to the else branch and leave state and listeners
            // untouched.
            when (status) {
                // In default patient mode the upload time and status are stored once, whether or not
                // a screen listens (a background upload has none), and the open screens are told on
                // the main thread that the upload is done, as ModelsBuilder tells them in the other modes.
                is Success,
                is DataAssociationComplete -> if (isDefaultPatient()) {
                    ModelsBuilder(this, 4, syncType, status)(null)
                    runOnBackground { it.onSyncStarted(status, syncType) }
                } else notifyListeners(ModelsBuilder(this, 4, syncType, status))

                is Failure -> {
                    // Every failure-type branch below sets status 1 before notifying.
                    bleRemoteStatus = 1
                    when {
                        // The flag is true only if onSyncStarted saw SYNC_ALREADY_IN_PROGRESS.
                        // Clearing it here stops a later failure from taking this path again.
                        // UploadOutcomeHandler index 0 reports the sync as MANUAL even when
                        // syncType differs.
                        bleRemoteMode == PairingMode.DefaultPatient && overrideManualUpload -> {
                            Timber.d("Override opportunistic manual upload failed, no new data")
                            overrideManualUpload = false
                            notifyListeners(UploadOutcomeHandler(status, 0))
                        }

                        else -> {
                            // Index 1 reaches listeners as onSyncProgress.
                            notifyListeners(SyncResultHandler(status, syncType, 1))
                        }
                    }
                }


                is MissingAssociation -> run {
                    bleRemoteStatus = 1
                    // The status is smart-cast to MissingAssociation here, which
                    // UploadOutcomeHandler index 1 casts to again when notifying.
                    serialNumber = status.ipgSerialNumber.toString()
                    notifyListeners(UploadOutcomeHandler(status, 1))
                }

                is TherapyOffRequired -> run {
                    bleRemoteStatus = 1
                    // Index 2 reaches listeners as onSyncProgress.
                    notifyListeners(SyncResultHandler(status, syncType, 2))
                }

                is IpgLinkedToAnotherPatient -> run {
                    bleRemoteStatus = 1

                    // This clears the flag like the Failure branch, but listeners still get
                    // SyncResultHandler index 3 rather than UploadOutcomeHandler.
                    if (bleRemoteMode == PairingMode.DefaultPatient && overrideManualUpload) {
                        Timber.d("Override opportunistic manual upload failed, no new data")
                        overrideManualUpload = false
                    }

                    notifyListeners(SyncResultHandler(status, syncType, 3))
                }

                else -> Unit
            }
        }

        syncManager.handleSyncCompleted()
    }

    override fun onSyncStarted(remote: Remote, syncType: SyncType, status: OperationStatus) {
        syncManager.logEvent("BLE callback: Sync started")

        fun RemoteBleController.handleSyncStarted() {
            try {
                // Any exception from pausing is logged and swallowed, so the sync type and status
                // below are still updated.
                timeoutTimerLazy.value.pause()
            } catch (exception: Exception) {
                Timber.d("Failed to stop upload timeout timer, most likely not started")
            }

            Timber.d("Setting LatestSyncType to: $syncType")
            // "this." is needed because the syncType parameter shadows the controller property.
            this.syncType = syncType

            // The value of this when becomes the new status. For example, a Success on a MANUAL
            // sync notifies index 4 (onSyncCompleted) and yields 2, while an automatic one yields
            // 1.
            bleRemoteStatus = when (status) {
                is Success -> run {
                    notifyListeners(SyncResultHandler(status, syncType, 4))
                    if (syncType == SyncType.MANUAL) 2 else 1
                }

                is Failure -> run {
                    when (status.reason) {
                        // The return leaves handleSyncStarted before bleRemoteStatus is assigned,
                        // so the status keeps its previous value. Setting the flag makes a later
                        // failed completion in default patient mode take the override path.
                        OperationError.SYNC_ALREADY_IN_PROGRESS -> run {
                            overrideManualUpload = true
                            Timber.d("Clicked upload and the remote is currently uploading")
                            notifyListeners(SyncResultHandler(status, syncType, 5))
                            return
                        }

                        OperationError.BLE_DISCONNECTED,
                        OperationError.REMOTE_NOT_CONNECTED -> run {
                            // Index 6 goes to onSyncProgress, and the return again leaves
                            // bleRemoteStatus unchanged.
                            notifyListeners(SyncResultHandler(status, syncType, 6))
                            return
                        }

                        else -> notifyListeners(SyncResultHandler(status, syncType, 7))
                    }
                    // Every other failure reason notifies index 7 and ends with status 1.
                    1
                }

                else -> {
                    // Statuses that are neither Success nor Failure get the same manual-to-2
                    // mapping as Success but notify no listener.
                    if (syncType == SyncType.MANUAL) 2 else 1
                }
            }
        }

        syncManager.handleSyncStarted()
    }
}
