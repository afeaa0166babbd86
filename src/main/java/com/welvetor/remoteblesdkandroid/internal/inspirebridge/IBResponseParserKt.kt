package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import java.math.BigInteger
import kotlin.experimental.and
import kotlin.experimental.or

/**
 * Reads a big-endian 4-byte value whose top bit is already clear, treating bit 30 as the sign. For
 * example 3F FF FF FF gives 1073741823 and 7F FF FF FF gives -1. The input array is modified in
 * place.
 */
internal fun thirtyOneBitTwosComplement(bytes: ByteArray): Long {
    if (bytes.size != 4) {
        throw IllegalStateException("thirtyOneBitTwosComplement is only usable with 4-byte values")
    }

    // Extend the 31-bit sign bit into the top bit of the first byte if it is set
    if (bytes[0] and 0x40 != 0x00.toByte()) {
        // Setting bit 31 when bit 30 is set lets the 32-bit two's complement read come out as the
        // 31-bit signed value.
        bytes[0] = bytes[0] or 0x80.toByte()
    }

    return BigInteger(bytes).toLong()
}
