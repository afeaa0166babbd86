/*
 * Holds application and bootloader version fields, with the build number as a Long, as response
 * details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class FirmwareVersionInfo(
    val appConfigID: Int,
    val appMajorID: Int,
    val appMinorID: Int,
    val buildNumber: Long,
    val bootloaderConfigID: Int,
    val bootloaderMajorID: Int,
    val bootloaderMinorID: Int
) : IBResponseDetails()
