/*
 * Marks a message as a request or a response. Each value is written as a 4-byte 32-bit field,
 * little-endian by default.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISMessageType(val raw: Long) {
    RESPONSE(0x0000L),
    REQUEST (0x0001L);

    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        return raw.toUInt32ByteArray(endianness)
    }
}
