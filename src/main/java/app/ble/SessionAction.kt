/*
 * A function object whose integer kind selects a call on a RemoteEventListener, with one shared
 * companion instance per kind. Kind 0 differs: it takes a WeakReference and returns true once the
 * referent has been cleared. Every other kind returns Unit after its call.
 */
package app.ble

import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.Success
import com.welvetor.remoteblesdkandroid.SyncType
import java.lang.ref.WeakReference

class SessionAction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // A ClassCastException is thrown if the argument's type does not match the kind.
        if (kind == 0) return (arg as WeakReference<*>).get() == null
        val listener = arg as RemoteEventListener
        when (kind) {
            1 -> listener.onStopped()
            2 -> listener.onStarted()
            3 -> listener.onPairingStarted()
            // These kinds, including lowBatteryAlert and disconnectError, call nothing on the
            // listener.
            4, 5, 10, 13 -> Unit
            6 -> listener.onUserConfirmationRequired()
            7 -> listener.onPairingCancelled()
            // Kinds 8 and 9 both report a manual sync start with Success.
            8, 9 -> listener.onSyncStarted(Success, SyncType.MANUAL)
            11 -> listener.onUploadComplete()
            12 -> listener.onSyncProgress(Failure(OperationError.BLE_DISCONNECTED), SyncType.MANUAL)
            else -> listener.onUnpaired()
        }
        return Unit
    }

    companion object {
        @JvmField val weakReferenceCleared = SessionAction(0)
        @JvmField val refreshState = SessionAction(1)
        @JvmField val cancelSync = SessionAction(2)
        @JvmField val stopScanning = SessionAction(3)
        @JvmField val resetSession = SessionAction(4)
        @JvmField val clearSession = SessionAction(5)
        @JvmField val clearUserData = SessionAction(6)
        @JvmField val syncSuccess = SessionAction(7)
        @JvmField val syncFailure = SessionAction(8)
        @JvmField val unpairDevice = SessionAction(9)
        @JvmField val lowBatteryAlert = SessionAction(10)
        @JvmField val clearPairing = SessionAction(11)
        @JvmField val syncNow = SessionAction(12)
        @JvmField val disconnectError = SessionAction(13)
        @JvmField val resetDevice = SessionAction(14)
    }
}
