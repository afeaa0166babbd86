/*
 * Lists the tunnel response operation codes and encodes each one as a 32-bit unsigned value,
 * little-endian by default.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray

enum class ISMultiprotocolTunnelResponseOpCode(val raw: Long) {
    INVALID(0x00000000),
    /**
     * ISMultiprotocolTunnelResponse matches these values against the first four bytes of a frame,
     * always in little-endian order.
     */
    TUNNEL_EXECUTE(0x00000001),
    TUNNEL_COMPLETE(0x00000002),
    TUNNEL_FAILURE(0x00000003);



    fun toByteArray(endianness: Endianness = Endianness.LITTLE): ByteArray = this.raw.toUInt32ByteArray(endianness)
}
