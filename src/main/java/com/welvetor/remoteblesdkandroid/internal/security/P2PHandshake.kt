/*
 * Sealed base for handshake messages, serialized as an opcode byte, then a little-endian 16-bit
 * length, then the data.
 */
package com.welvetor.remoteblesdkandroid.internal.security

sealed class P2PHandshake {
    abstract val opCode: Int
    abstract val opData: ByteArray
    abstract val opDataLength: Int

    /**
     * The length comes from opDataLength, not opData.size. For example, 468 encodes as D4 01.
     */
    val payload: ByteArray
        get() = byteArrayOf(
            opCode.toByte(),
            (opDataLength and 0xFF).toByte(),
            ((opDataLength shr Byte.SIZE_BITS) and 0xFF).toByte()
        ) + opData
}
