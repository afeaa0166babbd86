package app.clinician3

import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager

/**
 * The connection flag and session id start as disconnected and empty.
 */
class BleSessionState(
    val bleRemoteHandler: RemoteBleController,
    bleManager: RemoteConnectionManager,
) {
    var isConnected = false
    var sessionId = ""
    /** Time left on the clinician's sign-in token, in milliseconds. */
    var sessionTimeoutTime = 0L

    /** Stops looking for a remote to pair with. */
    fun stopScan() {
        bleRemoteHandler.cancelPairing2()
    }

    /** Ends the session; with unpair the paired remote is also forgotten. */
    fun disconnectDevice(unpair: Boolean) {
        clear()
        if (unpair) bleRemoteHandler.connectionManager.unpair()
    }

    /** Ends the session: back to disconnected with no session id. */
    fun clear() {
        isConnected = false
        sessionId = ""
    }
}
