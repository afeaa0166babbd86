/*
 * Lists the tunnel response op codes, encoded like request codes but numbered differently.
 * TUNNEL_EXECUTE is 1 here and 4 in requests.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

internal enum class ISTunnelResponseOpCode(val raw: Long) {
    INVALID(0L),
    TUNNEL_EXECUTE(1L),
    TUNNEL_COMPLETE(2L),
    TUNNEL_FAILURE(3L);

    /**
     * Little-endian by default, so TUNNEL_COMPLETE (2) becomes 02 00 00 00.
     */
    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray {
        return raw.toUInt32ByteArray(endianness)
    }
}
