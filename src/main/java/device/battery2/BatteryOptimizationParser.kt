package device.battery2

import com.galrario.domain.entities.device.DeviceBatteryOptimizationEntity
import com.squareup.moshi.Moshi
import timber.log.Timber

/**
 * Reads back the battery-optimization entity stored as JSON in the preferences; a value that is
 * not such JSON (for example "Unknown") gives null.
 */
object BatteryOptimizationParser {
    fun parseBatteryOptimization(json: String, moshi: Moshi): DeviceBatteryOptimizationEntity? =
        try {
            moshi.adapter(DeviceBatteryOptimizationEntity::class.java).fromJson(json)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
}
