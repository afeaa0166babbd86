/*
 * Parses a received finish-derived-session payload by reading fixed little-endian fields from
 * opData at construction. opData must hold at least 36 bytes or construction throws, and
 * opDataLength is not compared against it. Bytes 12–27 are the responder salt and bytes 28–35 the
 * session transcript.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

internal class FinishDerivedSession(
    override val opDataLength: Int,
    override val opData: ByteArray,
) :
    P2PHandshake() {
    override val opCode: Int = P2PHandshakeOpCode.FINISH_DERIVED_SESSION.value

    /**
     * Two bytes, low byte first: 0x03 0x00 gives 3.
     */
    internal val negotiatedProtocolVersion: Int =
        opData[0].toUnsignedInt() + (opData[1].toUnsignedInt() shl 8)
    internal val certVersion = opData[2].toUnsignedInt()
    internal val certType = opData[3].toUnsignedInt()
    internal val certSerialNumber =
        (opData[4].toUnsignedLong() + (opData[5].toUnsignedLong() shl 8) + (opData[6].toUnsignedLong() shl 16) + (opData[7].toUnsignedLong() shl 24))
    /**
     * An unknown 32-bit value maps to INVALID instead of failing.
     */
    internal val globalDeviceType =
        GlobalDeviceType.values().find {
            it.value ==
                (opData[8].toUnsignedLong() + (opData[9].toUnsignedLong() shl 8) + (opData[10].toUnsignedLong() shl 16) + (opData[11].toUnsignedLong() shl 24))
        }
            ?: GlobalDeviceType.INVALID
    internal val responderSalt: ByteArray = opData.copyOfRange(12, 28)
    internal val sessionTranscript: ByteArray = opData.copyOfRange(28, 36)

    /**
     * True if any bit is shared: version 3 with bitmask 0x02 gives 3 and 2 = 2, so compatible.
     */
    internal fun isCompatibleWithProtocolBitmask(protocolVersionBitmask: Int): Boolean {
        return (negotiatedProtocolVersion and protocolVersionBitmask) != 0
    }
}
