/*
 * Response status codes, each stored as a number and encoded to the four bytes that
 * ISResponsePayload compares with bytes 0..4 of a payload.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISStatusCode(val raw: Long) {
    INVALID(0x00),
    OK(0x01),
    INVALID_MESSAGE(0x02),
    INVALID_PAYLOAD(0x03),
    UNAUTHORIZED_REQUEST(0x04),
    AUTHENTICATION_FAILURE(0x05),
    UNEXPECTED_DECRYPT_ERROR(0x06),
    CRYPTO_ERROR(0x07),
    REQUEST_FAILED(0x08),
    UNSPECIFIED(0x09);

    /**
     * Little-endian by default, the order that ISResponsePayload matches against.
     */
    fun toByteArray(endianness: Endianness = Endianness.LITTLE) =
        raw.toUInt32ByteArray(endianness)
}
