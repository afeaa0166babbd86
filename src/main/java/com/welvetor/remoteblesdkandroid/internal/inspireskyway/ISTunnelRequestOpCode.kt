/*
 * Lists the tunnel request op codes. Each one is serialized from its raw number as a 32-bit
 * unsigned value.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

internal enum class ISTunnelRequestOpCode(val raw: Long) {
    INVALID(0L),
    START_TUNNEL(1L),
    ABORT_TUNNEL(2L),
    TUNNEL_FAILURE(3L),
    TUNNEL_EXECUTE(4L);

    /**
     * Little-endian by default, so TUNNEL_EXECUTE (4) becomes bytes 04 00 00 00.
     */
    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        return raw.toUInt32ByteArray(endianness)
    }
}
