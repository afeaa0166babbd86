/*
 * Models an outgoing multiprotocol tunnel request and turns it into one byte array. The fields are
 * appended in a fixed order: operation code, status code byte, status device identifier, inner
 * transport configuration byte, source identifier, destination identifier, then the raw inner
 * payload.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FTInnerTunnelTransportConfig
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransportStatusCode

class ISMultiprotocolTunnelRequest(
    val opCode: ISMultiprotocolTunnelRequestOpCode,
    val tunnelTransportStatusCode: TunnelTransportStatusCode,
    val tunnelTransportStatusDeviceIdentifier: ISDeviceIdentifier,
    val innerTunnelTransportConfiguration: FTInnerTunnelTransportConfig,

    val innerTunnelSourceDeviceIdentifier: ISDeviceIdentifier,
    val innerTunnelDestinationDeviceIdentifier: ISDeviceIdentifier,

    val innerPayload: ByteArray
) {

    /**
     * Only the operation code uses the endianness argument. The identifiers come from
     * toShortByteArray and the two single-byte fields from toByte, so their bytes do not change
     * with it. The payload goes last with no length prefix.
     */
    fun toByteArray(endianness: Endianness): ByteArray =
        this.opCode.toByteArray(endianness) +
        this.tunnelTransportStatusCode.toByte() +
        this.tunnelTransportStatusDeviceIdentifier.toShortByteArray() +
        this.innerTunnelTransportConfiguration.toByte() +
        this.innerTunnelSourceDeviceIdentifier.toShortByteArray() +
        this.innerTunnelDestinationDeviceIdentifier.toShortByteArray() +
        this.innerPayload

    companion object {
        /**
         * A ready-made START_TUNNEL request with every other field set to its invalid or
         * placeholder value and an empty payload.
         */
        val startTunnelRequest = ISMultiprotocolTunnelRequest(
            ISMultiprotocolTunnelRequestOpCode.START_TUNNEL,
            TunnelTransportStatusCode.INVALID,
            ISDeviceIdentifier.INVALID,
            FTInnerTunnelTransportConfig.placeholder,
            ISDeviceIdentifier.INVALID,
            ISDeviceIdentifier.INVALID,
            byteArrayOf()
        )
    }
}
