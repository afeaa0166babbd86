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

    /** Ends the session: back to disconnected with no session id. */
    fun clear() {
        isConnected = false
        sessionId = ""
    }
}
