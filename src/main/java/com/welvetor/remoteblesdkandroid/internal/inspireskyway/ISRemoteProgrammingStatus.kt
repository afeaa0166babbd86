/*
 * Lists the remote-programming status codes, each tied to a numeric value that toByteArray
 * encodes, little-endian by default, matching how status responses are parsed.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

internal enum class ISRemoteProgrammingStatus(val raw: Long) {
    INVALID(0x0L),
    SUCCESS(0x1L),
    NO_CONFIGURATION_NECESSARY(0x2L),
    PARTIAL_CONFIGURATION_PERFORMED(0x3L),
    FAILURE(0x4L);

    fun toByteArray(endianness: Endianness = Endianness.LITTLE) = raw.toUInt32ByteArray(endianness)
}
