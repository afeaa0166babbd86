package app.base

import app.ble.RemoteEventListener
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.SyncType

/**
 * Passes the remote's connection changes and finished syncs on to the view model.
 */
class RemoteConnectionListener(private val viewModel: BaseViewModel) : RemoteEventListener() {
    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        viewModel.onRemoteConnectionChanged(status == ConnectionStatus.PAIRED_CONNECTED || status == ConnectionStatus.PAIRED_READY)
    }

    override fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {
        viewModel.onOperationFinished(status !is Failure, (status as? Failure)?.reason ?: OperationError.UNKNOWN)
    }
}
