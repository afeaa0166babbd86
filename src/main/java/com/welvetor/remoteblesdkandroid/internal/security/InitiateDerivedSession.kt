/*
 * Builds the initiate-derived-session payload: 12 little-endian header bytes followed by the
 * initiator salt. Only the low 16 bits of the bitmask and the low byte of certVersion and certType
 * are kept, so a bitmask of 0x0103 is sent as 03 01. The fixed length of 28 matches only a 16-byte
 * salt, and the salt size is not checked.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

internal class InitiateDerivedSession(
    protocolVersionBitmask: Int,
    certVersion: Int,
    certType: Int,
    certSerialNumber: Long,
    globalDeviceType: GlobalDeviceType,
    initiatorSalt: ByteArray,
) :
    P2PHandshake() {
    override val opCode: Int = P2PHandshakeOpCode.INITIATE_DERIVED_SESSION.value
    override val opDataLength: Int = 28
    override val opData: ByteArray =
        byteArrayOf(
            (protocolVersionBitmask and 0xFF).toByte(),
            (protocolVersionBitmask shr 8 and 0xFF).toByte(),
            certVersion.toByte(),
            certType.toByte(),
            (certSerialNumber and 0xFF).toByte(),
            (certSerialNumber shr 8 and 0xFF).toByte(),
            (certSerialNumber shr 16 and 0xFF).toByte(),
            (certSerialNumber shr 24 and 0xFF).toByte(),
            (globalDeviceType.value and 0xFF).toByte(),
            (globalDeviceType.value shr 8 and 0xFF).toByte(),
            (globalDeviceType.value shr 16 and 0xFF).toByte(),
            (globalDeviceType.value shr 24 and 0xFF).toByte(),
        ) + initiatorSalt
}
