package com.welvetor.remoteblesdkandroid

/**
 * For software devices which typically support multiple telemetry types (e.g.
 * modern generators). Pending any other work on protocol improvements we may
 * do this is currently always the subtype reported for a successful generator
 * ping to a fast telemetry IPG.
 */
public data class MultiprotocolPingSuccess (
    val detectedTelemetryType: TelemetryType,
    override val telemetryRssi: Int?,
    override val telemetryNoiseFloor: Int?
): GeneratorPingOutcome
