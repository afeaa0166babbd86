/*
 * Lists the tunnel request operation codes and encodes each one as a 32-bit unsigned value,
 * little-endian by default.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISMultiprotocolTunnelRequestOpCode(val raw: Long) {
    INVALID(0x00000000),
    START_TUNNEL(0x00000001),
    ABORT_TUNNEL(0x00000002),
    /**
     * The numbers differ from the response codes. Here TUNNEL_EXECUTE is 4, but the response enum
     * gives it 1. Only TUNNEL_FAILURE has the same value, 3, in both.
     */
    TUNNEL_FAILURE(0x00000003),
    TUNNEL_EXECUTE(0x00000004);



    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray = this.raw.toUInt32ByteArray(endianness)
}
