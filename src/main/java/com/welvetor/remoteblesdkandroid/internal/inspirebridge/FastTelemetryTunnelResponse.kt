/*
 * Holds one parsed fast-telemetry tunnel response: optional RSSI and noise floor, a tunnel status
 * code with the device that reported it, the inner tunnel configuration with its source and
 * destination devices, and the message length and bytes. Equality and hashing are written by hand
 * so that the message array counts by content.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier

internal data class FastTelemetryTunnelResponse(
    val fastTelemetryRssi: Int?,
    val fastTelemetryNoiseFloor: Int?,
    val tunnelTransportStatusCode: TunnelTransportStatusCode,
    val tunnelTransportStatusDeviceIdentifier: ISDeviceIdentifier,
    val innerTunnelTransportConfiguration: FTInnerTunnelTransportConfig,
    val innerTunnelSourceDeviceIdentifier: ISDeviceIdentifier,
    val innerTunnelDestinationDeviceIdentifier: ISDeviceIdentifier,
    val fastTelemetryMessageLength: Int,
    val fastTelemetryMessage: ByteArray
) : IBResponseDetails() {

    // The message is compared by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null, because other?.javaClass is then null, and
        // rejects an object of any other class.
        if (javaClass != other?.javaClass) return false

        other as FastTelemetryTunnelResponse

        if (fastTelemetryRssi != other.fastTelemetryRssi) return false
        if (fastTelemetryNoiseFloor != other.fastTelemetryNoiseFloor) return false
        if (tunnelTransportStatusCode != other.tunnelTransportStatusCode) return false
        if (tunnelTransportStatusDeviceIdentifier != other.tunnelTransportStatusDeviceIdentifier) return false
        if (innerTunnelTransportConfiguration != other.innerTunnelTransportConfiguration) return false
        if (innerTunnelSourceDeviceIdentifier != other.innerTunnelSourceDeviceIdentifier) return false
        if (innerTunnelDestinationDeviceIdentifier != other.innerTunnelDestinationDeviceIdentifier) return false
        if (fastTelemetryMessageLength != other.fastTelemetryMessageLength) return false
        // contentEquals checks byte by byte, so two responses built from separate arrays with the
        // same bytes are equal, where a reference comparison would not be.
        if (!fastTelemetryMessage.contentEquals(other.fastTelemetryMessage)) return false

        return true
    }

    // The RSSI does not take part in the hash.
    override fun hashCode(): Int {
        // A null noise floor hashes as 0. Leaving RSSI out still fits equals, because equal
        // objects keep equal hashes; responses that differ only in RSSI just collide.
        var result = fastTelemetryNoiseFloor ?: 0
        result = 31 * result + tunnelTransportStatusCode.hashCode()
        result = 31 * result + tunnelTransportStatusDeviceIdentifier.hashCode()
        result = 31 * result + innerTunnelTransportConfiguration.hashCode()
        result = 31 * result + innerTunnelSourceDeviceIdentifier.hashCode()
        result = 31 * result + innerTunnelDestinationDeviceIdentifier.hashCode()
        result = 31 * result + fastTelemetryMessageLength
        // contentHashCode pairs with contentEquals above, so arrays holding equal bytes give equal
        // hashes.
        result = 31 * result + fastTelemetryMessage.contentHashCode()
        return result
    }
}
