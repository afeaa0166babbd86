package app.base

import app.ble.RemoteEventListener
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.Success
import com.welvetor.remoteblesdkandroid.SyncType

/**
 * Passes the remote controller's events on to the view model's hooks. The controller reports the
 * SDK's sync start as onSyncCompleted, an upload done as onSyncStarted, and a failed or cancelled
 * sync as onSyncProgress (see SyncResultHandler, ModelsBuilder); onUploadComplete follows once the
 * uploaded data is in the app's sleep content.
 */
class RemoteConnectionListener(private val viewModel: BaseViewModel) : RemoteEventListener() {
    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        viewModel.onRemoteConnectionChanged(status == ConnectionStatus.PAIRED_CONNECTED || status == ConnectionStatus.PAIRED_READY)
    }

    override fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {
        viewModel.onUploadStarted(status !is Failure)
        viewModel.onRemoteStateChanged(true)
        viewModel.onSyncChanged(true)
    }

    override fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
        viewModel.onOperationFinished(true, OperationError.UNKNOWN)
        viewModel.onUploadSucceeded(syncType == SyncType.MANUAL)
        viewModel.onUploadFinished(true)
        viewModel.onRemoteStateChanged(false)
    }

    override fun onSyncProgress(status: OperationStatus, syncType: SyncType) {
        // A cancelled sync is reported with Success (RemoteCallbacks.onSyncCanceled).
        if (status is Success) {
            viewModel.onUploadCancelled()
            return
        }
        val reason = (status as? Failure)?.reason ?: OperationError.UNKNOWN
        viewModel.onOperationFinished(false, reason)
        viewModel.onUploadFailed(syncType == SyncType.MANUAL, reason)
        viewModel.onErrorReceived(true, reason)
    }

    override fun onUploadComplete() {
        viewModel.onRemoteStateChanged(false)
    }
}
