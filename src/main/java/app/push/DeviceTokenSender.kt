/*
 * Registers a token with the backend through a synchronous call and saves the device id returned
 * by the backend in preferences.
 */
package app.push

import app.prefs.MiscPrefs
import app.remote.InspireApi2
import com.galrario.data.remote.models.devices.RegisterDeviceRequest
import timber.log.Timber

class DeviceTokenSender(
    private val miscPrefs: MiscPrefs,
    private val inspireService: InspireApi2
) {
    /**
     * Saving token locally & registering it on Backend
     */
    fun sendToken(token: String) {
        try {
            val request = RegisterDeviceRequest(0, token)
            val act = inspireService.registerDevice(request).execute()
            if (act.isSuccessful) {
                // A successful response with no body or no id stores an empty string.
                val devicePushNotificationId: String = act.body()?.id ?: ""
                miscPrefs.devicePushNotificationId = devicePushNotificationId
                Timber.d("Successfully send the token to the BE")
            } else {
                Timber.d("Failed to send the token to BE")
            }
        } catch (e: Exception) {
            // Any exception, including a network error, is logged and leaves the stored id
            // unchanged.
            Timber.d("Failed to send the token to BE")
            Timber.i(e.fillInStackTrace())
        }
    }
}
