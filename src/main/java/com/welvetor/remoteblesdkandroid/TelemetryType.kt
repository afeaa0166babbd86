package com.welvetor.remoteblesdkandroid

/**
 * Defines the type of telemetry data received from an Inspire implant.
 */
public enum class TelemetryType {
    /**
     * Represents an unknown or unrecognized telemetry type.
     */
    UNKNOWN,

    /**
     * Represents a legacy telemetry format.
     */
    LEGACY,

    /**
     * Represents a fast and more compact telemetry format.
     */
    FAST
}
