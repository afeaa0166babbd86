/*
 * Pairs a stored serial number with its GlobalDeviceType as response details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class SerialNumber(
    val storedSerialNumber: Long,
    val globalDeviceType: GlobalDeviceType
) : IBResponseDetails()
