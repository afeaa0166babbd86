/*
 * Updates the shouldShowBanner flag inside the battery-optimization JSON kept in MiscPrefs,
 * round-tripping it through Moshi.
 */
package device

import app.prefs.MiscPrefs
import com.galrario.domain.entities.device.DeviceBatteryOptimizationEntity
import com.squareup.moshi.Moshi
import device.battery2.BatteryOptimizationParser

class DeviceBatteryStore(
    private val miscPrefs: MiscPrefs,
    private val moshi: Moshi,
) {
    fun saveBatteryOptimization(shouldShowBanner: Boolean) {
        val deviceOptim = miscPrefs.deviceInformation

        // A stored value of exactly "Unknown" is left as is.
        if (deviceOptim != "Unknown") {
            val optim = BatteryOptimizationParser.parseBatteryOptimization(deviceOptim, moshi)
            optim?.shouldShowBanner = shouldShowBanner

            // If parsing yields null, nothing is written back.
            optim?.let {
                val json = moshi.adapter(DeviceBatteryOptimizationEntity::class.java)
                    .toJson(it)
                miscPrefs.deviceInformation = json
            }
        }
    }
}
