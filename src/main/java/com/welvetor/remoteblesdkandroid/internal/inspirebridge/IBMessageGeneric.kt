/*
 * Represents one framed message: a sequence byte, a four-byte header, the payload and a two-byte
 * CRC at the end. One constructor parses received bytes and checks that the header's payload
 * length fits. The other builds an outgoing frame with sequence number 0 and computes its CRC.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.crc16Ccitt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

internal class IBMessageGeneric : IBMessage {
    override val sequenceNumber: Int
    override val payloadData: ByteArray
    override val header: IBMessageHeader
    override val crc: ByteArray
    override val rawData: ByteArray

    companion object {
        const val MIN_NUMBER_OF_BYTES = 6
    }

    constructor(bytes: ByteArray) {
        require(bytes.size >= MIN_NUMBER_OF_BYTES) { "Message too short: ${bytes.size} bytes" }
        rawData = bytes
        sequenceNumber = bytes[0].toUnsignedInt();
        header = IBMessageHeader(bytes.copyOfRange(1, 5))
        // Rejects negative lengths and lengths longer than the bytes after the first five, so the
        // copyOfRange below cannot run past the array.
        require(header.payloadLength >= 0 && header.payloadLength <= bytes.size - 5) {
            "Payload length ${header.payloadLength} exceeds message size ${bytes.size}"
        }
        payloadData = bytes.copyOfRange(5, header.payloadLength + 5)
        // The CRC is always read from the final two bytes, whatever payloadLength says.
        crc = bytes.takeLast(2).toByteArray()
    }

    constructor(messageCode: IBMessageCode, messageType: IBMessageType, dataType: IBDataType, payload: ByteArray) {
        sequenceNumber = 0
        // This local holds only the sequence byte and shadows the header property; the CRC covers
        // the sequence byte, header bytes and payload, and is then appended after them.
        val header = byteArrayOf(sequenceNumber.toByte())
        payloadData = payload
        this.header = IBMessageHeader(messageCode, messageType, dataType, payload.size)
        crc = (header + this.header.bytes + payload).crc16Ccitt(true)
        rawData = header + this.header.bytes + payload + crc
    }
}
