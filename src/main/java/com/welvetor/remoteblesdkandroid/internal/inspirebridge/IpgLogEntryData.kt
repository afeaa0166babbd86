/*
 * Holds one chunk of a log entry response as IB response details: where the next read starts, the
 * entry's total size, the chunk's size and the chunk bytes.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class IpgLogEntryData(
    val nextByteIndex: Int,
    val entryTotalSize: Int,
    val chunkSizeIncluded: Int,
    val logEntryChunkData: ByteArray,
): IBResponseDetails() {
    /**
     * Needed because a data class compares ByteArray fields by reference; here two instances are
     * equal only when all three Int fields match and the chunk arrays have the same bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IpgLogEntryData

        if (nextByteIndex != other.nextByteIndex) return false
        if (entryTotalSize != other.entryTotalSize) return false
        if (chunkSizeIncluded != other.chunkSizeIncluded) return false
        if (!logEntryChunkData.contentEquals(other.logEntryChunkData)) return false

        return true
    }

    /**
     * Folds each field into the hash with multiplier 31 and hashes the array by content, so
     * objects that equals treats as equal get the same hash code.
     */
    override fun hashCode(): Int {
        var result = nextByteIndex
        result = 31 * result + entryTotalSize
        result = 31 * result + chunkSizeIncluded
        result = 31 * result + logEntryChunkData.contentHashCode()
        return result
    }
}
