package app.ble

/**
 * Values of RemoteBleController.bleRemoteStatus: 1 is idle and 2 a manual upload in progress
 * (RemoteCallbacks, ModelsBuilder); DISCONNECTED marks a default patient's upload cut off.
 */
object BleRemoteStatus {
    const val DISCONNECTED = 0
    const val Idle = 1
    const val Uploading = 2
}
