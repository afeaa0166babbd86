/*
 * Applies an upload outcome to one listener: index 0 reports onSyncProgress as a MANUAL sync, and
 * any other index calls onMissingAssociation.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.SyncType

class UploadOutcomeHandler(
    val status: OperationStatus,
    val caseIndex: Int
): (RemoteEventListener) -> Unit {
    override fun invoke(listener: RemoteEventListener) {
        when (caseIndex) {
            0 -> listener.onSyncProgress(status, SyncType.MANUAL)
            else -> listener.onMissingAssociation(status as MissingAssociation)
        }
    }
}
