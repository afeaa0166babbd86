/*
 * Decodes a raw response frame into its sequence number, header, status and remaining payload. It
 * then passes that payload to IBResponseParser, keyed by the header's message code. verifyCrc
 * rebuilds the covered bytes from these parsed parts and compares their CRC-16/CCITT with the
 * received one.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.crc16Ccitt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

import java.util.Arrays

internal class IBResponseGeneric(bytes: ByteArray) : IBResponse {
    private val parser: IBResponseParser
    private val genericRepresentation: IBMessageGeneric
    override val sequenceNumber: Int
    override val rawData: ByteArray
    override val header: IBMessageHeader
    override val payloadData: ByteArray
    override val crc: ByteArray
    override val status: IBResponseStatus
    override val payloadDetails: IBResponseDetails

    init {
        genericRepresentation = IBMessageGeneric(bytes)
        parser = IBResponseParser()
        sequenceNumber = bytes[0].toUnsignedInt()
        rawData = bytes
        header = genericRepresentation.header
        // The first four payload bytes are the status and are removed here. A shorter payload
        // yields a shorter status array instead of an exception, because take and drop never
        // throw.
        payloadData = genericRepresentation.payloadData.drop(4).toByteArray()
        crc = genericRepresentation.crc
        status = IBResponseStatus(genericRepresentation.payloadData.take(4).toByteArray())
        // Must run after payloadData and header are assigned, since the parse reads both.
        payloadDetails = parser.parse(payloadData, header.messageCode)
    }

    internal fun verifyCrc(): Boolean {
        // Covers the sequence number, header, status and payload in frame order.
        val calculatedCrc =
            byteArrayOf(sequenceNumber.toByte()) + header.bytes + status.payloadBytes + payloadData
        val calculatedCrcBytes: ByteArray = calculatedCrc.crc16Ccitt(true)

        return Arrays.equals(crc, calculatedCrcBytes)
    }
}
