package com.welvetor.remoteblesdkandroid

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier

/**
 * Represents the various supported device types.
 *
 * @property REMOTE_2580 The primary Patient Remote
 * @property LEGACY_TELEMETRY_IPG One of many older IPG models
 * that behave consistently. This corresponds to the IPG hardware
 * model but does not include the firmware version.
 * @property FAST_TELEMETRY_IPG The Fast Telemetry IPG family of
 * devices
 */
public enum class InspireDeviceType {
    REMOTE_2580,
    LEGACY_TELEMETRY_IPG,
    FAST_TELEMETRY_IPG;
    
    
    /**
     * Maps each public device type to its internal identifier; the exhaustive when means a new
     * constant will not compile until it is mapped here.
     */
    internal fun toSkywayDeviceIdentifier(): ISDeviceIdentifier {
        return when (this) {
            REMOTE_2580 -> {
                ISDeviceIdentifier.PATIENT_REMOTE_2580
            }
            // Every legacy telemetry model maps to one shared identifier, so the firmware version
            // and exact model are not told apart.
            LEGACY_TELEMETRY_IPG -> {
                ISDeviceIdentifier.ANY_IPG_LEGACY_TELEMETRY
            }
            // Every fast telemetry model also maps to one shared identifier.
            FAST_TELEMETRY_IPG -> {
                ISDeviceIdentifier.ANY_IPG_FAST_TELEMETRY
            }
        }
    }
    
}
