package com.welvetor.remoteblesdkandroid

/**
 * UNDEFINED covers the case where no level could be read, so it is separate from GOOD.
 */
public enum class RemoteBatteryStatus {
    /**
     * The battery level is within normal range.
     */
    GOOD,

    /**
     * The battery level is low.
     */
    LOW,

    /**
     * The battery level is critically low.
     */
    CRITICALLY_LOW,

    /**
     * The battery level is unknown or could not be determined.
     */
    UNDEFINED;
}
