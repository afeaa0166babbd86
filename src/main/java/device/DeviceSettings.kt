/*
 * Keeps the battery-optimization API, mapper, preferences and Moshi instance together as public
 * properties that callers share.
 */
package device

import app.prefs.MiscPrefs
import app.remote.BatteryOptimizationApi
import com.squareup.moshi.Moshi
import device.battery.DeviceBatteryOptimizationMapper

class DeviceSettings(
    val dontKillMyAppService: BatteryOptimizationApi,
    val deviceMapper: DeviceBatteryOptimizationMapper,
    val miscPrefs: MiscPrefs,
    val moshi: Moshi,
)
