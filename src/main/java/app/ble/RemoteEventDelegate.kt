/*
 * Passes the remote SDK's callbacks into a producer channel of RemoteEventBase, posting one event
 * per callback. The events go through trySend, which never suspends, so a send that cannot be
 * delivered is dropped instead of thrown. Starting a sync also launches a type 3 countdown,
 * collected by SyncTimeoutCollector and kept in manager.syncJob. When the sync completes or is
 * cancelled, that job is cancelled and the operation status is posted as a result.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.ImplantBatteryStatus
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.Remote
import com.welvetor.remoteblesdkandroid.RemoteBatteryStatus
import com.welvetor.remoteblesdkandroid.RemoteDelegate
import com.welvetor.remoteblesdkandroid.SyncType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.launch

internal class RemoteEventDelegate(
    private val scope: ProducerScope<RemoteEventBase>,
    private val manager: RemoteConnectionManager
) : RemoteDelegate {

    override fun onFirmwareUpdateCompleted(remote: Remote, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncRunningEvent)
    }

    override fun onFirmwareUpdateProgress(remote: Remote, progress: Int, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncDoneEvent)
    }

    override fun onFirmwareUpdateStarted(remote: Remote, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncFailedEvent)
    }

    override fun onImplantBatteryStatusUpdated(remote: Remote, batteryStatus: ImplantBatteryStatus) {
        scope.trySend(SyncStateEvent.syncCancelledEvent)
    }

    override fun onLowPowerModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncQueuedEvent)
    }

    override fun onPingCompleted(remote: Remote, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncPausedEvent)
    }

    override fun onPingGeneratorCompleted(remote: Remote, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncResumedEvent)
    }

    override fun onRemoteBatteryStatusUpdated(remote: Remote, batteryStatus: RemoteBatteryStatus) {
        scope.trySend(SyncStateEvent.syncRetryEvent)
    }

    override fun onSilentModeChanged(remote: Remote, enabled: Boolean, status: OperationStatus) {
        scope.trySend(SyncStateEvent.syncAbortEvent)
    }

    override fun onSyncCanceled(remote: Remote, syncType: SyncType, status: OperationStatus) {
        RemoteConnectionManager.logDebug("Sync Cancelled $status")
        // Cancelling first stops the countdown started in onSyncStarted before the result is sent;
        // a null job means no countdown was started.
        manager.syncJob?.cancel()
        // A missing serial number becomes an empty string, and the flag is true only for a manual
        // sync.
        scope.trySend(status.toResult(remote.serialNumber.orEmpty(), syncType == SyncType.MANUAL))
    }

    override fun onSyncCompleted(remote: Remote, syncType: SyncType, status: OperationStatus) {
        RemoteConnectionManager.logDebug("Sync Completed $status")
        manager.syncJob?.cancel()
        scope.trySend(status.toResult(remote.serialNumber.orEmpty(), syncType == SyncType.MANUAL))
    }

    override fun onSyncStarted(remote: Remote, syncType: SyncType, status: OperationStatus) {
        RemoteConnectionManager.logDebug("Sync Started")
        scope.trySend(SyncStarted(syncType == SyncType.MANUAL))

        // The job is a child of the producer's coroutine, so cancelling the producer also cancels
        // the countdown.
        manager.syncJob = scope.launch {
            RemoteConnectionManager.countdownFlow(
                manager,
                3
            ).cancellable().collect(SyncTimeoutCollector(manager, scope, syncType))
        }
    }
}
