/*
 * Response details for a multiprotocol ping: mode and both status codes are always present, while
 * RSSI, noise floors, response code and version may be null.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class MultiprotocolPingResponse(
    val telemetryMode: IBTelemetryMode,
    val telemetryRssi: Int?,
    val legacyTelemetryStatusCode: IBResponseStatusCode,
    val fastTelemetryStatusCode: IBResponseStatusCode,
    val legacyTelemetryNoiseFloor: Int?,
    val fastTelemetryNoiseFloor: Int?,
    val fastTelemetryResponseCode: IBFTResponseCode?,
    val fastTelemetryProtocolVersion: Long?
) : IBResponseDetails()
