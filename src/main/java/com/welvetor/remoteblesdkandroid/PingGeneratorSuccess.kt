/*
 * Successful ping-generator outcome whose RSSI and noise-floor telemetry values may be null.
 */
package com.welvetor.remoteblesdkandroid

public data class PingGeneratorSuccess(
    override val telemetryRssi: Int?,
    override val telemetryNoiseFloor: Int?,
) : GeneratorPingOutcome
