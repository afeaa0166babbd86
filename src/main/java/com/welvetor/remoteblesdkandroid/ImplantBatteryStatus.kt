package com.welvetor.remoteblesdkandroid

/**
 * Battery status of the implant.
 */
public enum class ImplantBatteryStatus {
    /**
     * Only two levels are reported, with no percentage.
     */
    GOOD,
    LOW
}
