package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.base64

/**
 * Common view of a framed message: sequence number, header, payload and CRC, all sliced from
 * rawData.
 */
internal interface IBMessage {
    val rawData: ByteArray
    val sequenceNumber: Int
    val header: IBMessageHeader
    val payloadData: ByteArray
    val crc: ByteArray
}

/**
 * Encodes the whole frame, header and CRC included.
 */
internal fun IBMessage.base64(): String = rawData.base64()
