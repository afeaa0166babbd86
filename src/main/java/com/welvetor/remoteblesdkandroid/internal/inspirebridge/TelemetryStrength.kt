/*
 * Wraps one integer telemetry strength as a bridge response detail.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class TelemetryStrength(val telemetryStrength: Int) : IBResponseDetails()
