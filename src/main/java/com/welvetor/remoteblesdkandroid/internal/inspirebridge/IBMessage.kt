package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * A message exposes its parsed header, payload, sequence number and CRC alongside the full raw
 * bytes.
 */
interface IBMessage {
    val header: IBMessageHeader

    val payloadData: ByteArray

    val sequenceNumber: Int

    val crc: ByteArray

    val rawData: ByteArray
}
