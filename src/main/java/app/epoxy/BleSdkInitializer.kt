package app.epoxy

import com.galrario.InspireApp
import timber.log.Timber

/**
 * Logs the current Bluetooth status while the BLE SDK is being initialized.
 */
class BleSdkInitializer(private val app: InspireApp) {
    /**
     * Only logs the status; nothing here is suspended or initialized.
     */
    suspend fun initialize() {
        val bluetoothStatus = app.bleRemoteHandler.connectionManager.bluetoothStatus

        Timber.w("Initializing the BLE SDK with Bluetooth status of $bluetoothStatus")
    }
}
