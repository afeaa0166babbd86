/*
 * Holds a tunnel request's fields and serializes them in a fixed order, from op code to raw inner
 * payload.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness

internal class ISTunnelRequest(
    val opCode: ISTunnelRequestOpCode,
    val previousTunnelStatusCode: ISStatusCode = ISStatusCode.INVALID,
    val source: ISDeviceIdentifier,
    val destination: ISDeviceIdentifier,
    val innerPayload: ByteArray
) {
    fun toByteArray(endianness: Endianness): ByteArray {
        // Concatenation order fixes the wire layout. previousTunnelStatusCode is INVALID unless a
        // caller supplies one, and innerPayload is appended without a length prefix.
        return opCode.toByteArray(endianness) + previousTunnelStatusCode.toByteArray(endianness) +
                source.toByteArray(endianness) + destination.toByteArray(endianness) + innerPayload
    }
}
