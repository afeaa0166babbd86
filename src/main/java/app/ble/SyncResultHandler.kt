/*
 * Applies a sync result to one listener, chosen by caseIndex: 4 and 5 call onSyncCompleted, and
 * every other value, unknown ones included, calls onSyncProgress with the same status and sync
 * type.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.SyncType

class SyncResultHandler(
    val status: OperationStatus,
    val syncType: SyncType,
    val caseIndex: Int
): (RemoteEventListener) -> Unit {
    override fun invoke(listener: RemoteEventListener) {
        when (caseIndex) {
            0 -> listener.onSyncProgress(status, syncType)
            1 -> listener.onSyncProgress(status, syncType)
            2 -> listener.onSyncProgress(status, syncType)
            3 -> listener.onSyncProgress(status, syncType)
            4 -> listener.onSyncCompleted(status, syncType)
            5 -> listener.onSyncCompleted(status, syncType)
            6 -> listener.onSyncProgress(status, syncType)
            7 -> listener.onSyncProgress(status, syncType)
            else -> listener.onSyncProgress(status, syncType)
        }
    }

}
