/*
 * Bridges remote sync callbacks to the shared view model. Start, end, disconnect and refresh are
 * forwarded unconditionally. Result and alert callbacks act only while the screen state reports
 * active, so events for an inactive screen are dropped. Failed uploads are sorted by status and
 * error reason into retry dialogs, error handling and a final onSyncFailed call. Each path passes
 * whether the sync type was MANUAL.
 */
package app.base

import app.ble.RemoteEventListener
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.IpgLinkedToAnotherPatient
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.SyncType
import com.welvetor.remoteblesdkandroid.TherapyOffRequired
import timber.log.Timber

class SyncEventListener(private val viewModel: BaseViewModel) : RemoteEventListener() {
    override fun onSyncStart() {
        viewModel.handleSyncStart()
    }

    override fun onSyncEnd() {
        viewModel.handleSyncEnd()
    }

    /**
     * Reported to the view model as a success, flagged manual when syncType is MANUAL.
     */
    override fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
        if (viewModel.getScreenState().isActive()) {
            Timber.d("Sync complete")
            viewModel.onSyncSucceeded(syncType == SyncType.MANUAL)
        }
    }

    override fun onSyncProgress(status: OperationStatus, syncType: SyncType) {
        if (viewModel.getScreenState().isActive()) {
            // Offline, the failure is not classified: an alert is tracked, and the retry dialog
            // re-enters the view model's onSyncProgress with the same status and type.
            if (!viewModel.isNetworkAvailable()) {
                viewModel.trackScreen("Alert - Unsuccessful upload", "")
                viewModel.showRetryDialog { viewModel.onSyncProgress(status, syncType) }
            } else {
                val isManualSync = syncType == SyncType.MANUAL
                Timber.d("Failed to upload therapy data status:$status syncType:$syncType")
                // IpgLinkedToAnotherPatient is reported as an UNKNOWN failure before its own
                // handler runs; TherapyOffRequired is only logged.
                when (status) {
                    is TherapyOffRequired -> {
                        Timber.d("Therapy Off shouldn't happen when a patient is connected already")
                    }
                    is IpgLinkedToAnotherPatient -> {
                        viewModel.onSyncFailed(isManualSync, OperationError.UNKNOWN)
                        viewModel.onIpgLinkedToAnotherPatient()
                    }
                    else -> {
                        // Every other status is expected to be a Failure; any other type would
                        // make this cast throw.
                        val failure = status as Failure
                        val reason = failure.reason
                        // Only BLE_DISCONNECTED, REMOTE_NOT_CONNECTED and SERVER_ERROR reach
                        // onSyncFailed below; the other branches return early.
                        when (reason) {
                            OperationError.BLE_DISCONNECTED -> {
                                Timber.d("Remote Disconnected")
                                viewModel.onRemoteDisconnected()
                            }
                            OperationError.REMOTE_NOT_CONNECTED -> {
                                Timber.d("Remote not connected")
                            }
                            OperationError.AUTHENTICATION_ERROR, OperationError.NO_ACCESS_TOKEN -> {
                                Timber.d("SDK not authenticated")
                                // Retry is requested when this sync was manual or the screen state
                                // already asked for a manual sync.
                                viewModel.handleSyncError(isRetry = isManualSync || viewModel.getScreenState().manualSyncRequested)
                                return
                            }
                            OperationError.SERVER_ERROR -> {
                                Timber.d("Sync timed out")
                                viewModel.handleSyncError(isRetry = false)
                            }
                            OperationError.UNKNOWN -> {
                                Timber.d("Sync BE Bug")
                                viewModel.handleSyncError(isRetry = false)
                                // UNKNOWN also triggers the backend-error handler after the
                                // non-retry error.
                                viewModel.onSyncBackendError()
                                return
                            }
                            else -> {
                                Timber.d("Sync failed reason ${failure.reason}")
                                return
                            }
                        }
                        viewModel.onSyncFailed(isManualSync, reason)
                    }
                }
            }
        }
    }

    /**
     * Shows an upload-failure alert with an empty title and an OK button whose press is tracked.
     */
    override fun onShowAlert() {
        if (viewModel.getScreenState().isActive()) {
            viewModel.showAlertDialog(
                "",
                message =
                viewModel.getResourceProvider().getString(R.string.error_sync_upload_f),
                positiveMessage = viewModel.getResourceProvider().getString(R.string.ok), clickCallback = {
                    viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
                }
            )
        }
    }

    override fun onDisconnected() {
        viewModel.onRemoteDisconnected()
    }

    /**
     * Completion is forwarded only while active, flagged manual for MANUAL syncs.
     */
    override fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {
        if (viewModel.getScreenState().isActive()) {
            viewModel.onSyncFinished(syncType == SyncType.MANUAL)
        }
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

}
