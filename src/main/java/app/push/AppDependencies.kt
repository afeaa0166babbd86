package app.push

import app.prefs.MiscPrefs
import app.remote.InspireApi2
import timber.log.Timber

/**
 * Holds the preferences store and backend service that the push code needs.
 */
class AppDependencies(
    val miscPrefs: MiscPrefs,
    val inspireService: InspireApi2
) {
    /**
     * Unregisters the saved push device id on the backend and, once that succeeds, forgets it
     * locally; with no saved id nothing is sent.
     */
    fun deleteDevicePushNotificationId() {
        val deviceId = miscPrefs.devicePushNotificationId
        if (deviceId.isEmpty()) return
        try {
            // execute() is synchronous, so this must not run on the main thread.
            if (inspireService.unregisterDevice(deviceId).execute().isSuccessful) {
                miscPrefs.devicePushNotificationId = ""
                Timber.d("Successfully removed the device token from the BE")
            } else {
                Timber.d("Failed to remove the device token from the BE")
            }
        } catch (e: Exception) {
            Timber.d("Failed to remove the device token from the BE $e")
        }
    }
}
