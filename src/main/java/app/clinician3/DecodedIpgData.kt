/*
 * Result of decoding device data: remote type and serial number.
 */
package app.clinician3

import app.ble.RemoteType

data class DecodedIpgData(
    val gdt: RemoteType,
    val serial: Long,
)
