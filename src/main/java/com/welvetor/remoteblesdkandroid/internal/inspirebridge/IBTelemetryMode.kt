/*
 * Telemetry mode codes, with 0x00 covering both unknown and any.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal enum class IBTelemetryMode(val value: Int) {
    UNKNOWN_OR_ANY(0x00),
    LEGACY(0x01),
    FAST(0x02)
}
