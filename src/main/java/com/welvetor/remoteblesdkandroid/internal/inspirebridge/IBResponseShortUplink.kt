/*
 * Response detail holding optional telemetry readings and generator battery and therapy statuses,
 * each of which may be null.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class IBResponseShortUplink(
    val telemetryRssi: Int?,
    val telemetryNoiseFloor: Int?,
    val generatorBatteryStatus: IBGeneratorBatteryStatus?,
    val generatorTherapyStatus: IBGeneratorTherapyStatus?
) : IBResponseDetails()
