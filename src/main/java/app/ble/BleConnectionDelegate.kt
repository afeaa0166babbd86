/*
 * Turns callbacks from the remote BLE SDK's connection manager into log entries, listener
 * notifications and follow-up actions on the controller it is given. All shared state lives in
 * that controller: its connection manager, listeners, logger, executors and paired-remote
 * delegate. When a remote becomes connected or pairing succeeds, the paired remote is given the
 * controller's paired-remote delegate, so that its later events also reach the controller. An
 * already-paired error leads to an unpair, and completing an unpair queues clean-up work on the
 * disk IO executor.
 */
package app.ble

import app.norvivia.LogCategory
import com.welvetor.remoteblesdkandroid.BluetoothStatus
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import timber.log.Timber

class BleConnectionDelegate(val presenter: RemoteBleController) : ConnectionManagerDelegate {
    override fun onBluetoothStatusChanged(status: BluetoothStatus) {
        // Only OFF is acted on; any other Bluetooth status is ignored.
        if (status == BluetoothStatus.OFF) {
            presenter.notifyListeners(SessionAction.cancelSync)
        }
    }

    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        // Listeners hear every status change before the when below branches on it.
        presenter.notifyListeners { it.onConnectionStatusChanged(status) }
        presenter.productionLogger.log("BLE callback: Connection status changed: $status", LogCategory.ClientAppBLE)
        when (status) {
            ConnectionStatus.NOT_PAIRED -> {
                Timber.d("Remote Not paired")
                // Both conditions must hold to reset the status; otherwise a NOT_PAIRED status is
                // only logged.
                if (presenter.isDefaultPatient() && presenter.isCurrentlyUploading()) {
                    presenter.setBleRemoteStatus(BleRemoteStatus.DISCONNECTED)
                    presenter.notifyListeners(SessionCallback(presenter, 0))
                }
            }

            ConnectionStatus.PAIRED_READY -> presenter.notifyListeners(SessionAction.stopScanning)

            ConnectionStatus.PAIRED_CONNECTED -> {
                // If the manager reports no paired remote, no delegate is attached.
                presenter.connectionManager.pairedRemote?.apply {
                    delegate = presenter.pairedRemoteDelegate
                }
            }

            ConnectionStatus.PAIRED_DISCONNECTED -> Timber.d("Remote Disconnected")
            else -> Timber.d("Connection changed to $status")
        }
    }

    override fun onPairingCanceled(status: OperationStatus) {
        presenter.logEvent("BLE callback: Pairing canceled")
        presenter.notifyListeners(SessionAction.resetSession)
    }


    override fun onPairingFailed(remote: Remote?, error: PairingError) {
        presenter.logEvent("BLE callback: Pairing failed")

        // ALREADY_PAIRED is not passed to listeners; the existing pairing is dropped through
        // unpair instead, and only other errors reach listeners.
        if (error == PairingError.ALREADY_PAIRED) {
            presenter.connectionManager.unpair()
        } else {
            presenter.notifyListeners { it.onPairingError(error) }
        }
    }

    override fun onPairingLost(remote: Remote) {
        presenter.logEvent("BLE callback: Pairing lost")

        presenter.notifyListeners(SessionAction.clearSession)
    }

    override fun onPairingSucceeded(remote: Remote) {
        presenter.logEvent("BLE callback: Pairing succeeded")

        // This is the same delegate hookup as on PAIRED_CONNECTED, and it is done before listeners
        // learn of the remote.
        presenter.connectionManager.pairedRemote?.apply {
            delegate = presenter.pairedRemoteDelegate
        }
        presenter.notifyListeners { it.onRemoteFound(remote) }
    }

    override fun onUnpairingCompleted(remote: Remote?) {
        presenter.logEvent("BLE callback: Unpairing completed")

        // The local sleep data goes with the remote (command 1 clears it off the main thread, then
        // tells the listeners).
        presenter.executors.diskIO.execute(RemoteCommandRunnable(presenter, 1))
    }

    override fun onUserPairingConfirmationRequested(remote: Remote) {
        presenter.logEvent("BLE callback: Pairing confirmation requested")

        presenter.notifyListeners { it.onUserConfirmationRequired() }
    }
}
