/*
 * Builds a device-compatibility request from the phone's Build fields and sends it through the
 * remote source. On success it stores the returned Boolean in misc prefs under
 * "BluetoothCompatible" and returns it; an error is passed straight back and nothing is stored.
 */
package app.account.coroutine

import android.os.Build
import app.chart.FeatureFlags.Companion.putPair
import app.prefs.MiscPrefs
import app.remote.InspireRemoteSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.DeviceCompatibilityRequest

/**
 * Calls BLE compatibility check, then writes the result.
 */
class DeviceCompatibilityChecker(
    private val serviceOperator: InspireRemoteSource,
    private val miscPrefs: MiscPrefs,
) {

    fun checkCompatibility(): Result<Boolean, Exception> {
        // the model name is capped at 64 characters
        val modelName = Build.MODEL
            .let { if (it.length >= 64) it.substring(0, 64) else it}
        // The capped model name fills both modelName and modelVersionName, and appVersion is a
        // fixed literal, not read at runtime.
        val request = DeviceCompatibilityRequest(
            modelName = modelName,
            manufacturer = Build.MANUFACTURER,
            modelVersionName = modelName,
            osVersion = Build.VERSION.RELEASE.toString(),
            appVersion = "3.4.2",
        )
        val compatibilityCheck: Result<Boolean, Exception> = serviceOperator.checkDeviceCompatibility2(request)
        // The pref is written only on Ok, so a failed call leaves any earlier stored value in
        // place.
        return when (compatibilityCheck) {
            is Ok -> {
                val result: Boolean = compatibilityCheck.value
                // Save the result to misc prefs
                miscPrefs.preferences.putPair("BluetoothCompatible" to result)
                Ok(compatibilityCheck.value)
            }
            is Err -> Err(compatibilityCheck.error)
        }
    }

}
