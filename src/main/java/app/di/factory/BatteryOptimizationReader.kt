/*
 * Reads stored device information from misc prefs and reports, as an always-Ok boolean, whether
 * the battery-optimization banner should show.
 */
package app.di.factory

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.squareup.moshi.Moshi
import device.battery2.BatteryOptimizationParser
import app.prefs.MiscPrefs
import app.ble.RemoteHelpers

class BatteryOptimizationReader(
    private val miscPrefs: MiscPrefs,
    private val moshi: Moshi,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<Boolean, Nothing> {
        val batteryJson = miscPrefs.getDeviceInformation()
        // Empty or "Unknown" info, a null parse result and a null banner flag all give Ok(false).
        if (batteryJson.isEmpty() || batteryJson == "Unknown") return Ok(false)
        return BatteryOptimizationParser
            .parseBatteryOptimization(batteryJson, moshi)
            ?.shouldShowBanner
            ?.let { Ok(it) }
            ?: Ok(false)
    }
}
