/*
 * Refreshes the stored battery-optimization info for this device's manufacturer, and skips the
 * request when the stored value can still be used. Prefs, moshi, the mapper and the service all
 * come from one source object on syncManager. The stored value is either entity JSON or the string
 * "Unknown".
 */
package app.sync2

import com.galrario.domain.entities.device.DeviceBatteryOptimizationEntity
import device.battery2.BatteryOptimizationParser
import timber.log.Timber

class DownloadDeviceBatteryOptimizationInfoAction(
    private val syncManager: FullDataSyncAction
) {

    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    suspend operator fun invoke() {
        Timber.d("--> Start of downloadDeviceBatteryOptimizationInfoAction")

        val batteryInfoSource = syncManager.downloadDeviceBatteryOptimizationInfoAction
        val deviceInformation = batteryInfoSource.miscPrefs.getDeviceInformation()
        if (deviceInformation.isNotEmpty()) {
            // "Unknown" is written when an earlier run failed. Once it is set, later runs return
            // here without retrying.
            if (deviceInformation == "Unknown") {
                Timber.d("--> End of downloadDeviceBatteryOptimizationInfoAction")
                return
            }
            val batteryOptimizations = BatteryOptimizationParser.parseBatteryOptimization(deviceInformation, batteryInfoSource.moshi)
            if (batteryOptimizations != null) {
                // Info parsed for the current SDK level is kept. Info for a different level leads
                // to a new download.
                if (batteryOptimizations.androidVersion == android.os.Build.VERSION.SDK_INT) {
                    Timber.d("--> End of downloadDeviceBatteryOptimizationInfoAction")
                    return
                }
            }
        }

        try {
            // The manufacturer is lowercased and its spaces become hyphens, so "Foo Bar" becomes
            // "foo-bar".
            val deviceBatteryOptimizationResponse = batteryInfoSource.dontKillMyAppService.getBatteryOptimizationInfo(
                android.os.Build.MANUFACTURER.lowercase().replace(' ', '-')
            ).execute()

            if (deviceBatteryOptimizationResponse.isSuccessful) {
                val batteryOptimizations = batteryInfoSource.deviceMapper.toEntity(
                    deviceBatteryOptimizationResponse.body()
                )?.let { batteryInfoSource.moshi.adapter(DeviceBatteryOptimizationEntity::class.java).toJson(it) }
                // If the mapping gives null, "Unknown" is stored. A non-successful response stores
                // nothing, so the next run requests again.
                batteryInfoSource.miscPrefs.setDeviceInformation(batteryOptimizations ?: "Unknown")
            }
        } catch (e: Exception) {
            batteryInfoSource.miscPrefs.setDeviceInformation("Unknown")
        }
        Timber.d("--> End of downloadDeviceBatteryOptimizationInfoAction")
    }
}
