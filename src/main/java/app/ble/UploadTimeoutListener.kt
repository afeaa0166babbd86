/*
 * Timer callback: each tick is only logged, and dismissal sends SessionAction.resetDevice to every
 * controller listener.
 */
package app.ble

import app.ui.MessageCallback
import timber.log.Timber

class UploadTimeoutListener(private val syncManager: RemoteBleController) : MessageCallback {
    override fun onMessage(time: String) {
        Timber.d("Data upload timeout timer $time")
    }

    override fun onDismiss() {
        syncManager.notifyListeners(SessionAction.resetDevice)
    }
}
