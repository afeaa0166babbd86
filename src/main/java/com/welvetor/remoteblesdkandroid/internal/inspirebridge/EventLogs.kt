/*
 * Response detail with a log count, a Long sequence number and raw log bytes. equals and hashCode
 * are written by hand so that logData is compared by content rather than by array identity.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class EventLogs(
    val logCount: Int,
    val sequenceNumber: Long,
    val logData: ByteArray
) : IBResponseDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventLogs

        if (logCount != other.logCount) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (!logData.contentEquals(other.logData)) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from logCount and folds in each later field as 31*result plus its hash, in the
        // same field order equals checks; for example, logCount 2 becomes 62 before the sequence
        // hash is added.
        var result = logCount
        result = 31 * result + sequenceNumber.hashCode()
        result = 31 * result + logData.contentHashCode()
        return result
    }
}
