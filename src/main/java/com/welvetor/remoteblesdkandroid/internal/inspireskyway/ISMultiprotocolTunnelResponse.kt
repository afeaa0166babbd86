/*
 * Parses a tunnel response frame from raw bytes when it is constructed. Bytes 0–3 pick the
 * operation code and byte 4 is the inner transport configuration. Bytes 5–6 and 7–8 are the source
 * and destination identifiers, and everything from byte 9 on is the payload.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FTInnerTunnelTransportConfig

class ISMultiprotocolTunnelResponse(raw: ByteArray): ISResponseDetails {

    val opCode: ISMultiprotocolTunnelResponseOpCode
    val innerTunnelTransportConfiguration: FTInnerTunnelTransportConfig
    val innerTunnelSourceDeviceIdentifier: ISDeviceIdentifier
    val innerTunnelDestinationDeviceIdentifier: ISDeviceIdentifier
    val innerPayload: ByteArray

    init {
        // The first four bytes are always compared with each code's little-endian encoding, and no
        // match gives INVALID. Input shorter than nine bytes makes copyOfRange or the index access
        // throw.
        this.opCode = ISMultiprotocolTunnelResponseOpCode.values().firstOrNull {
            it.raw.toUInt32ByteArray(Endianness.LITTLE).contentEquals(raw.copyOfRange(0, 4))
        } ?: ISMultiprotocolTunnelResponseOpCode.INVALID

        this.innerTunnelTransportConfiguration = FTInnerTunnelTransportConfig(raw[4])

        // An identifier that does not parse falls back to INVALID instead of failing construction.
        this.innerTunnelSourceDeviceIdentifier = ISDeviceIdentifier.fromShortByteArray(raw.copyOfRange(5, 7))
            ?: ISDeviceIdentifier.INVALID
        this.innerTunnelDestinationDeviceIdentifier = ISDeviceIdentifier.fromShortByteArray(raw.copyOfRange(7, 9))
            ?: ISDeviceIdentifier.INVALID

        this.innerPayload = raw.drop(9).toByteArray()
    }

}
