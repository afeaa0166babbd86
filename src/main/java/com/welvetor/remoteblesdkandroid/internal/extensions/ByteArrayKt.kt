/*
 * Byte-array helpers for hex display, Base64, fixed-width unsigned decoding, chunking, zero
 * padding and a CRC-16 checksum, reading bytes as unsigned through the Byte helpers.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

import android.util.Base64

/**
 * Each byte prints as two uppercase hex digits, so 0A FF gives "0A FF" by default.
 */
internal fun ByteArray.toHexString(
    separator: String = " ",
    prefix: String = "",
    individualPrefix: String = "",
): String = joinToString(separator = separator, prefix = prefix) { (individualPrefix + "%02X").format(it) }

internal fun ByteArray.base64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/**
 * Reads only the first two bytes, so the array needs at least two; LITTLE turns 34 12 into 0x1234.
 */
internal fun ByteArray.toUInt16AsInt(endianness: Endianness): Int =
    if (endianness == Endianness.LITTLE) {
        this[0].toUnsignedInt() + (this[1].toUnsignedInt() shl 8)
    } else {
        (this[0].toUnsignedInt() shl 8) + this[1].toUnsignedInt()
    }

internal fun ByteArray.toUInt32AsLong(endianness: Endianness): Long =
    if (endianness == Endianness.LITTLE) {
        this[0].toUnsignedLong() + (this[1].toUnsignedLong() shl 8) + (this[2].toUnsignedLong() shl 16) + (this[3].toUnsignedLong() shl 24)
    } else {
        // Byte 0 is most significant here, so 12 34 56 78 gives 0x12345678.
        this[3].toUnsignedLong() + (this[2].toUnsignedLong() shl 8) + (this[1].toUnsignedLong() shl 16) + (this[0].toUnsignedLong() shl 24)
    }

/**
 * The last chunk holds the remainder: 5 bytes at maxSize 2 give 2, 2, 1.
 */
internal fun ByteArray.splitInto(maxSize: Int): List<ByteArray> = asList().chunked(maxSize) { it.toByteArray() }

internal fun ByteArray.padStart(desiredSize: Int): ByteArray {
    // Returns this same instance, not a copy, whenever no padding is needed.
    if (desiredSize < 0) return this
    val missingBytes = desiredSize - size
    if (missingBytes < 1) return this

    // Pad with zeros.
    val missing = ByteArray(missingBytes) { 0x00 }
    return missing + this
}

@Suppress("MagicNumber")
internal fun ByteArray.crc16Ccitt(littleEndian: Boolean = true): ByteArray {
    val polynomial = 0x1021 // CRC-16-CCITT polynomial
    var crc = 0xFFFF // Initial value for CRC-16-CCITT

    // Processes bits most significant first with no reflection; crc may grow past 16 bits, but
    // only its low 16 are returned.
    forEach { byte ->
        for (i in 0 until 8) {
            val bit = ((byte.toUnsignedInt() ushr (7 - i)) and 0x01) == 1
            val c15 = ((crc ushr 15) and 0x01) == 1
            crc = crc shl 1
            if (bit xor c15) {
                crc = crc xor polynomial
            }
        }
    }

    // crcLow holds bits 8 to 15 and crcHigh bits 0 to 7, so the default order puts the low byte
    // first.
    val crcLow = ((crc shr 8) and 0xFF).toByte()
    val crcHigh = (crc and 0xFF).toByte()

    return if (littleEndian) {
        byteArrayOf(crcHigh, crcLow)
    } else {
        byteArrayOf(crcLow, crcHigh)
    }
}
