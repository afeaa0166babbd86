/*
 * Provides an empty default for every remote SDK hook, so a subclass overrides only the hooks it
 * needs and the rest do nothing. RemoteBleController keeps listeners through weak references and
 * calls them through notifyListeners. A listener must therefore be held strongly elsewhere to keep
 * receiving calls.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.SyncType

abstract class RemoteEventListener {
    open fun onStarted() {
    }

    open fun onStopped() {
    }

    open fun onConnectionStatusChanged(status: ConnectionStatus) {
    }

    open fun onMissingAssociation(missingAssociation: MissingAssociation) {

    }

    open fun onPairingStarted() {
    }

    open fun onPairingCancelled() {
    }

    open fun onPairingError(error: PairingError) {

    }

    open fun onRemoteFound(remote: Remote) {

    }

    open fun onSyncStarted(status: OperationStatus, syncType: SyncType) {
    }

    open fun onSyncProgress(status: OperationStatus, syncType: SyncType) {

    }

    open fun onUnpaired() {

    }

    open fun onUploadComplete() {

    }

    open fun onSyncCompleted(status: OperationStatus, syncType: SyncType) {

    }

    open fun onUserConfirmationRequired() {

    }
}
