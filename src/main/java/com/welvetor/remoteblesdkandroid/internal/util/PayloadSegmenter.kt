/*
 * Splits a payload into BLE packets and joins them back together. Each packet has a 2-byte
 * little-endian segment id followed by at most 18 payload bytes. Ids count down, so the first
 * packet's id equals the number of packets minus one. For example, 40 bytes are split into chunks
 * of 18, 18 and 4, which get ids 2, 1 and 0 and become packets of 20, 20 and 6 bytes.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

/** Handles segmenting payloads into multiple BLE packets. */
class PayloadSegmenter {

  fun validate(payloads: List<ByteArray>): Boolean {
    if (payloads.isEmpty()) return true
    val bytes = payloads.first()
    // This reads the first packet's id in little-endian order, so the first packet must have at
    // least 2 bytes. For example, bytes 02 00 give an id of 2, and the list must then hold 3
    // packets.
    val totalBytes = bytes[0].toUnsignedInt() + (bytes[1].toUnsignedInt() shl Byte.SIZE_BITS)
    val totalSegments = totalBytes + 1
    return totalSegments == payloads.size
  }

  fun reassemble(payloads: List<ByteArray>): ByteArray {
    if (payloads.isEmpty()) return byteArrayOf()

    var bytes = byteArrayOf()
    // Packets are joined in list order after each one's 2-byte id is dropped. Their ids are not
    // checked here.
    payloads.forEach { payload -> bytes += payload.drop(SEGMENT_ID_BYTE_SIZE) }
    return bytes
  }

  fun segment(payload: ByteArray): List<ByteArray> {
    if (payload.isEmpty()) return listOf()

    return payload
        .toList()
        .chunked(MAX_USABLE_PAYLOAD_SIZE)
        .map { it.toByteArray() }
        .run {
          mapIndexed { index, segment ->
            // Segment ids count down so the last segment carries id 0.
            val invertedSegmentId = lastIndex - index
            val invertedSegmentIdBytes =
                byteArrayOf(
                    (invertedSegmentId and 0xFF).toByte(),
                    (invertedSegmentId shr Byte.SIZE_BITS and 0xFF).toByte())
            invertedSegmentIdBytes + segment
          }
        }
  }
}

private const val MAX_USABLE_PAYLOAD_SIZE = 18
private const val SEGMENT_ID_BYTE_SIZE = 2
