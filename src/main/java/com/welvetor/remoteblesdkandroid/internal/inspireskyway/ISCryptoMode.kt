/*
 * Lists message crypto modes as raw Long codes that can be written out through a 32-bit converter.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISCryptoMode(val raw: Long) {
    INVALID(0x0),
    PLAIN_TEXT(0x1),
    HANDSHAKE(0x2),
    SESSION(0x3),
    CRYPTO_FAILURE(0x4);

    /**
     * Uses little-endian unless another Endianness is passed.
     */
    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray = this.raw.toUInt32ByteArray(endianness)
}
