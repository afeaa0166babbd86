/*
 * Exposes a bridge message as header, payload, sequence number, CRC and full raw bytes; the base64
 * extension encodes rawData alone.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.base64

interface IBMessage {
    val header: IBMessageHeader

    val payloadData: ByteArray

    val sequenceNumber: Int

    val crc: ByteArray

    val rawData: ByteArray
}

fun IBMessage.base64(): String = rawData.base64()
