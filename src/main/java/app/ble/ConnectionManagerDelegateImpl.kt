package app.ble

import com.welvetor.remoteblesdkandroid.BluetoothStatus
import com.welvetor.remoteblesdkandroid.ConnectionManagerDelegate
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.PairingError
import com.welvetor.remoteblesdkandroid.Remote
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Turns connection manager callbacks into RemoteEvent values sent on the producer channel.
 */
internal class ConnectionManagerDelegateImpl(
    private val producerScope: ProducerScope<RemoteEvent>,
    private val repository: RemoteConnectionManager
) : ConnectionManagerDelegate {
    override fun onBluetoothStatusChanged(status: BluetoothStatus) {
        repository.logDebug("Bluetooth Status Changed:" + status.name)
    }

    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        repository.logDebug("Connection Status Changed:" + status.name)
        // Job handling per status: leaving pairing cancels syncJob, entering PAIRING starts the
        // flow updater, and a connected remote starts idle handling in the external scope.
        when (status) {
            ConnectionStatus.NOT_PAIRED -> {
                repository.syncJob?.cancel()
            }

            ConnectionStatus.PAIRING -> {
                // Replaces syncJob without cancelling any earlier job it held.
                repository.syncJob = producerScope.launch {
                    producerScope.updateFlow(repository.connectionManagerLazy.get(), producerScope)
                }
            }

            ConnectionStatus.PAIRED_CONNECTED,
            ConnectionStatus.PAIRED_READY -> {
                repository.syncJob?.cancel()
                // Launched in externalScope, not producerScope, so cancelling syncJob does not
                // stop it.
                repository.externalScope.launch {
                    producerScope.handleConnectionIdle(
                        repository.remoteConnectionEventDataSource,
                        producerScope
                    )
                }
            }

            else -> {}
        }
        // Exhaustive mapping from status to pairing event; the event names do not line up one for
        // one with the status names.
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
        // trySend does not suspend; if the channel is closed or full, the event is dropped.
        producerScope.trySend(BleConnectionStatusChanged(event))
    }

    override fun onPairingCanceled(status: OperationStatus) {
        repository.logDebug("Pairing Canceled")
        producerScope.trySend(PairingFailed(PairingFailedError.Timeout))
    }

    override fun onPairingFailed(remote: Remote?, error: PairingError) {
        repository.logDebug("Pairing Failed $error")
        // An already paired remote is unpaired rather than cancelled, and reported as
        // RemoteNotFound.
        if (error === PairingError.ALREADY_PAIRED) {
            repository.logDebug("Remote already paired, unpairing")
            repository.connectionManagerLazy.get().unpair()
            producerScope.trySend(PairingFailed(PairingFailedError.RemoteNotFound))
        } else {
            repository.connectionManagerLazy.get().cancelPairing()
            producerScope.trySend(
                PairingFailed(
                    when (error) {
                        PairingError.DEMO_REMOTE_FOUND -> PairingFailedError.DemoRemoteNotFound

                        PairingError.APP_UPDATE_REQUIRED -> PairingFailedError.AppUpdateRequired

                        else -> PairingFailedError.Timeout
                    }
                )
            )
        }
    }

    override fun onPairingLost(remote: Remote) {
        repository.logDebug("Pairing Lost")
        repository.syncJob?.cancel()
        producerScope.trySend(PairingFailed(PairingFailedError.Timeout))
    }

    override fun onPairingSucceeded(remote: Remote) {
        repository.logDebug("Pairing Succeeded")
        repository.syncJob?.cancel()
        producerScope.trySend(
            PairingSuccess(
                remote.serialNumber ?: ""
            )
        )
    }

    override fun onUnpairingCompleted(remote: Remote?) {
        repository.logDebug("Unpairing Succeeded")
        // Unpairing completion is sent as syncCompleteEvent.
        producerScope.trySend(syncCompleteEvent)
    }

    override fun onUserPairingConfirmationRequested(remote: Remote) {
        repository.logDebug("Pairing Confirmation Requested")
        producerScope.trySend(syncIdleEvent)
        // Any earlier job is cancelled before the pairing timeout producer replaces it.
        repository.syncJob?.cancel()
        repository.syncJob = producerScope.launch {
            producerScope.pairingTimeoutProducer(
                repository.externalScope,
                repository.connectionManagerLazy.get()
            )
        }

    }

}
