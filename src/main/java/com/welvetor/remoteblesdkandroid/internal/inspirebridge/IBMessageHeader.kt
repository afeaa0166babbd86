/*
 * Packs and unpacks the four-byte message header. Byte 0 holds the low eight bits of the message
 * code. Byte 1 carries the type flag in bit 7, the data-type flag in bit 6 and the code's upper
 * six bits. Bytes 2 and 3 hold the payload length, low byte first. One constructor parses received
 * bytes and the other builds them from values.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

class IBMessageHeader {
    val messageCode: IBMessageCode
    val messageType: IBMessageType
    val dataType: IBDataType
    val payloadLength: Int
    val bytes: ByteArray

    /**
     * Needs at least four bytes; unknown bit patterns fall back to RESPONSE, PASSTHROUGH and
     * INVALID_REQUEST rather than failing.
     */
    internal constructor(bytes: ByteArray) {
        this.bytes = bytes
        messageType = IBMessageType.values().firstOrNull {
            it.bitValue == (bytes[1].toUnsignedInt()).shr(7).and(0x01)
        } ?: IBMessageType.RESPONSE // default response

        dataType = IBDataType.values().firstOrNull {
            it.bitValue == (bytes[1].toUnsignedInt()).shr(6).and(0x01)
        } ?: IBDataType.PASSTHROUGH  // default passthrough

        messageCode = IBMessageCode.values().firstOrNull {
            it.value == bytes[1].toUnsignedInt().and(0x3F).shl(8) + bytes[0].toUnsignedInt()
        } ?: IBMessageCode.INVALID_REQUEST // default invalid request

        payloadLength = bytes[2].toUnsignedInt() + bytes[3].toUnsignedInt().shl(8)
    }

    internal constructor(
        messageCode: IBMessageCode,
        messageType: IBMessageType,
        dataType: IBDataType,
        payloadLength: Int
    ) {
        this.messageCode = messageCode
        this.messageType = messageType
        this.dataType = dataType
        this.payloadLength = payloadLength
        val message1Byte = messageCode.value.and(0xFF)
        val message2UpperNibble =
            messageType.bitValue.shl(7) + dataType.bitValue.shl(6) + messageCode.value.shr(8)
                .and(0x3F)
        // Example: length 300 (0x012C) is written as 0x2C then 0x01. Code 0x0123 sent as MESSAGE
        // gives 0x23 for byte 0, and 0x81 plus the data-type bit for byte 1.
        val lengthLowerByte = payloadLength.and(0xFF)
        val lengthUpperByte = payloadLength.shr(8).and(0xFF)

        val bytesList = listOf(message1Byte, message2UpperNibble, lengthLowerByte, lengthUpperByte)
        val bytesArray = bytesList.map { it.toByte() }.toByteArray()
        bytes = bytesArray
    }
}
