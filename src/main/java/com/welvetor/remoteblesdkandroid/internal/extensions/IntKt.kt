/*
 * Encodes the low 16 bits of an Int; 0x1234 gives 34 12 unless BIG is requested.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

internal fun Int.toUInt16ByteArray(endianness: Endianness): ByteArray =
    byteArrayOf(
        ((0xFFFF and this).shr(8).and(0xFF)).toByte(),
        (this.and(0xFF)).toByte(),
    ).let { if (endianness != Endianness.BIG) it.reversedArray() else it }
