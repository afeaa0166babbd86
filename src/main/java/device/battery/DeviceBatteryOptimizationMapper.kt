/*
 * Turns a battery-optimization response into an entity, merging it with settings parsed from
 * device information stored in preferences. A missing name or url becomes an empty string, and a
 * missing award becomes 0. The Android version is taken from the device the app is running on.
 */
package device.battery

import android.os.Build
import base.Mapper
import app.prefs.MiscPrefs
import com.galrario.data.remote.models.device.DeviceBatteryOptimizationResponse
import com.galrario.domain.entities.device.DeviceBatteryOptimizationEntity
import com.squareup.moshi.Moshi
import device.battery2.BatteryOptimizationParser

class DeviceBatteryOptimizationMapper(
    private val miscPrefs: MiscPrefs,
    private val moshi: Moshi

) : Mapper<DeviceBatteryOptimizationResponse?, DeviceBatteryOptimizationEntity?>() {
    override fun map(data: DeviceBatteryOptimizationResponse?): DeviceBatteryOptimizationEntity? {
        return toEntity(data)
    }

    fun toEntity(data: DeviceBatteryOptimizationResponse?): DeviceBatteryOptimizationEntity? {
        val optimizationFromStorage =
            BatteryOptimizationParser.parseBatteryOptimization(miscPrefs.deviceInformation, moshi)
        return data?.let { entity ->
            val awardStatus = entity.award ?: 0
            DeviceBatteryOptimizationEntity(
                name = entity.name.orEmpty(),
                url = entity.url.orEmpty(),
                award = awardStatus,
                androidVersion = Build.VERSION.SDK_INT,
                shouldShowBanner = when {
                    // The cases are checked in order. A stored androidVersion of 1017 hides the
                    // banner first; next, an award below 3 or no stored data hides it; otherwise
                    // the stored flag decides, defaulting to false. For example, award 5 with a
                    // stored flag of true shows it.
                    optimizationFromStorage?.androidVersion == 1017 -> false
                    (entity.award ?: 0) < 3 || optimizationFromStorage == null ->
                        false

                    else -> optimizationFromStorage.shouldShowBanner ?: false
                }
            )
        }
    }
}
