package app.ble

import app.factory.AppUtils
import app.ui.MessageCallback
import timber.log.Timber

/**
 * When the countdown finishes, starts a manual upload, but only in Scan mode.
 */
class UploadTimerListener(private val syncManager: RemoteBleController) : MessageCallback {
    override fun onMessage2(time: String) {
        Timber.d(AppUtils.concatStrings("Data upload timer ", time))
    }

    override fun onDismiss() {
        when (syncManager.bleRemoteMode) {
            // The upload runs on the upload executor so the timer callback thread is not blocked.
            PairingMode.Scan -> syncManager.executors.uploadExecutor.execute { syncManager.upload(isManual = true) }
            else -> {
                Timber.d("Upload Timer not supported for ${syncManager.bleRemoteMode}")
            }
        }
    }
}
