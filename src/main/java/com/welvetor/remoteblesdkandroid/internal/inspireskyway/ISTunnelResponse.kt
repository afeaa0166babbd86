/*
 * Parses a tunnel response read as little-endian: bytes 0–3 hold the op code, 4–7 the source, 8–11
 * the destination, and the rest the payload.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

internal class ISTunnelResponse(raw: ByteArray) : ISResponseDetails {
    val opCode: ISTunnelResponseOpCode
    val source: ISDeviceIdentifier
    val destination: ISDeviceIdentifier
    val innerPayload: ByteArray

    init {
        // Compares the first four bytes with each op code's encoding, so an unknown value yields
        // INVALID rather than an error.
        opCode = ISTunnelResponseOpCode.values().find {
            it.raw.toUInt32ByteArray(Endianness.LITTLE).contentEquals(
                raw.copyOfRange(0, 4)
            )
        }
            ?: ISTunnelResponseOpCode.INVALID
        // raw must hold at least 12 bytes, otherwise copyOfRange throws. Identifiers that cannot
        // be parsed become INVALID.
        source = ISDeviceIdentifier.fromByteArray(raw.copyOfRange(4, 8), Endianness.LITTLE)
            ?: ISDeviceIdentifier.INVALID
        destination = ISDeviceIdentifier.fromByteArray(raw.copyOfRange(8, 12), Endianness.LITTLE)
            ?: ISDeviceIdentifier.INVALID
        // With exactly 12 bytes the payload is empty.
        innerPayload = raw.drop(12).toByteArray()
    }
}
