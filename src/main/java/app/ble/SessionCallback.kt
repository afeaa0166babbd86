/*
 * Reports a disconnection failure as sync progress for action 0, or a successful sync start for
 * any other action. Both calls are tagged with the owner's sync type as read when invoked.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.Success

class SessionCallback(val owner: RemoteBleController, val action: Int) :
    Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val listener = arg as RemoteEventListener
        when (action) {
            0 -> listener.onSyncProgress(Failure(OperationError.BLE_DISCONNECTED), owner.syncType)
            else -> listener.onSyncStarted(Success, owner.syncType)
        }
    }
}
