/*
 * Turns the remote SDK's connection and pairing callbacks into RemoteEventBase events sent into
 * one producer channel, and starts or cancels the coroutine jobs that go with each stage. The
 * pairing-stage collector and the confirmation timeout share the repository's syncJob slot, so
 * starting one cancels or replaces the other. The connected-state collector lives in a job of its
 * own. Every event goes out through trySend, which never suspends the SDK callback; if the channel
 * cannot take an event at that moment, it is not delivered and nothing here reacts.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.BluetoothStatus
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import app.ble.PairingEvent.pairingCancelEvent
import app.ble.PairingEvent.pairingDoneEvent
import app.ble.PairingEvent.pairingFailEvent
import app.ble.PairingEvent.pairingResetEvent
import app.ble.PairingEvent.pairingStartEvent
import app.ble.PairingEvent.pairingStepEvent
import app.ble.SyncStateEvent.syncCompleteEvent
import app.ble.SyncStateEvent.syncIdleEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Jobs are launched in the producer scope, so they are its children and end when that scope ends.
 */
internal class ConnectionManagerDelegateImpl(
    private val producerScope: ProducerScope<RemoteEventBase>,
    private val repository: RemoteConnectionManager
) : ConnectionManagerDelegate {
    /**
     * Stays null until the first PAIRED_CONNECTED or PAIRED_READY status arrives.
     */
    private var connectionStateJob: Job? = null

    override fun onBluetoothStatusChanged(status: BluetoothStatus) {
        RemoteConnectionManager.logDebug("Bluetooth Status Changed:" + status.name)
    }

    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        RemoteConnectionManager.logDebug("Connection Status Changed:" + status.name)
        // Job handling per status: leaving pairing cancels syncJob, entering PAIRING starts the
        // flow updater, and a connected remote starts idle handling once in the producer scope.
        when (status) {
            ConnectionStatus.NOT_PAIRED -> {
                repository.syncJob?.cancel()
            }

            ConnectionStatus.PAIRING -> {
                // Replaces the syncJob reference without cancelling whatever job it held before.
                repository.syncJob = producerScope.launch {
                    UpdateFlowCollector(repository, producerScope).collect()
                }
            }

            ConnectionStatus.PAIRED_CONNECTED,
            ConnectionStatus.PAIRED_READY -> {
                repository.syncJob?.cancel()
                // Held in its own job, not syncJob, so cancelling syncJob does not stop it; one
                // runs at a time and ends with the producer scope.
                if (connectionStateJob?.isActive != true) connectionStateJob = producerScope.launch {
                    ConnectionStateCollector(repository, producerScope).collect()
                }
            }

            else -> {}
        }
        // This when has no else, so a new ConnectionStatus constant must be mapped here before
        // this compiles; for example, PAIRED_CONNECTING sends pairingDoneEvent and PAIRED_READY
        // sends pairingCancelEvent.
        val event = when (status) {
            ConnectionStatus.NOT_PAIRED -> {
                pairingStartEvent
            }

            ConnectionStatus.PAIRING -> {
                pairingResetEvent
            }

            ConnectionStatus.PAIRED_DISCONNECTED -> {
                pairingFailEvent
            }

            ConnectionStatus.PAIRED_CONNECTING -> {
                pairingDoneEvent
            }

            ConnectionStatus.PAIRED_CONNECTED -> {
                pairingStepEvent
            }

            ConnectionStatus.PAIRED_READY -> {
                pairingCancelEvent
            }
        }
        // Sent after the job changes above, but launched collectors start asynchronously and may
        // run after this event is queued.
        producerScope.trySend(BleConnectionStatusChangedEvent(event))
    }

    override fun onPairingCanceled(status: OperationStatus) {
        RemoteConnectionManager.logDebug("Pairing Canceled")
        // Reported as a Timeout failure whatever the OperationStatus holds.
        producerScope.trySend(PairingFailedEvent(SyncFailure.Timeout))
    }

    override fun onPairingFailed(remote: Remote?, error: PairingError) {
        RemoteConnectionManager.logDebug("Pairing Failed $error")
        // ALREADY_PAIRED is handled by unpairing instead of cancelling, and listeners see it as
        // RemoteNotFound.
        if (error === PairingError.ALREADY_PAIRED) {
            RemoteConnectionManager.logDebug("Remote already paired, unpairing")
            repository.connectionManager.get().unpair()
            producerScope.trySend(PairingFailedEvent(SyncFailure.RemoteNotFound))
        } else {
            // Every other error first cancels the pairing attempt, and errors not listed below
            // fall back to Timeout.
            repository.connectionManager.get().cancelPairing()
            producerScope.trySend(
                PairingFailedEvent(
                    when (error) {
                        PairingError.DEMO_REMOTE_FOUND -> SyncFailure.DemoRemoteNotFound

                        PairingError.APP_UPDATE_REQUIRED -> SyncFailure.AppUpdateRequired

                        else -> SyncFailure.Timeout
                    }
                )
            )
        }
    }

    override fun onPairingLost(remote: Remote) {
        RemoteConnectionManager.logDebug("Pairing Lost")
        // Cancels whatever job holds syncJob, such as the confirmation timeout, before reporting
        // Timeout.
        repository.syncJob?.cancel()
        producerScope.trySend(PairingFailedEvent(SyncFailure.Timeout))
    }

    override fun onPairingSucceeded(remote: Remote) {
        RemoteConnectionManager.logDebug("Pairing Succeeded")
        // Ends any job in syncJob, such as the one started when confirmation was requested.
        repository.syncJob?.cancel()
        producerScope.trySend(
            PairingSuccessEvent(
                remote.serialNumber ?: ""
            )
        )
    }

    override fun onUnpairingCompleted(remote: Remote?) {
        RemoteConnectionManager.logDebug("Unpairing Succeeded")
        // Unpairing completion is reported with syncCompleteEvent, not with a pairing event.
        producerScope.trySend(syncCompleteEvent)
    }

    override fun onUserPairingConfirmationRequested(remote: Remote) {
        RemoteConnectionManager.logDebug("Pairing Confirmation Requested")
        // The idle event goes out first, then any earlier syncJob is cancelled before
        // PairingTimeoutProducer takes the slot.
        producerScope.trySend(syncIdleEvent)
        repository.syncJob?.cancel()
        repository.syncJob = producerScope.launch {
            PairingTimeoutProducer(repository, producerScope).produce()
        }

    }

}
