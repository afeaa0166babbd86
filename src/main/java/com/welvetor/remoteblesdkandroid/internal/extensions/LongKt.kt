/*
 * Encodes a Long's low 32 bits; BIG gives 12 34 56 78 for 0x12345678, and any other order reverses
 * that.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

internal fun Long.toUInt32ByteArray(endianness: Endianness): ByteArray =
    byteArrayOf(
        ((this and 0xFFFFFFFF).shr(24) and 0xFF).toByte(),
        ((this and 0xFFFFFFFF).shr(16) and 0xFF).toByte(),
        ((this and 0xFFFFFFFF).shr(8) and 0xFF).toByte(),
        (this and 0xFF).toByte(),
    ).let { if (endianness != Endianness.BIG) it.reversedArray() else it }
