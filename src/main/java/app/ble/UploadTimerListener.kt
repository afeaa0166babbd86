/*
 * Timer callback: ticks are only logged, and dismissal starts a sync only in default patient mode.
 */
package app.ble

import app.ui.MessageCallback
import timber.log.Timber

class UploadTimerListener(private val syncManager: RemoteBleController) : MessageCallback {
    override fun onMessage(time: String) {
        Timber.d("Data upload timer $time")
    }

    override fun onDismiss() {
        when (syncManager.bleRemoteMode) {
            // startSync is posted to the main-thread executor rather than run on the dismissing
            // thread. Other modes only log.
            PairingMode.DefaultPatient -> syncManager.executors.mainThread.execute { syncManager.startSync() }
            else -> {
                Timber.d("Upload Timer not supported for ${syncManager.bleRemoteMode}")
            }
        }
    }
}
