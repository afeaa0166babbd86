/*
 * Pairs a battery status with its voltage in millivolts as response details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class RemoteBatteryState(
    val state: RemoteBatteryStatusInternal,
    val voltageMillivolt: Int
) : IBResponseDetails()
