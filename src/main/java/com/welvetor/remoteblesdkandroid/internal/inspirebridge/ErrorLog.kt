/*
 * Response detail pairing a dataPresent flag with raw log bytes. equals and hashCode are written
 * by hand because the data-class defaults compare a ByteArray by reference, not by content.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class ErrorLog(
    val dataPresent: Boolean,
    val logData: ByteArray
) : IBResponseDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorLog

        if (dataPresent != other.dataPresent) return false
        if (!logData.contentEquals(other.logData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataPresent.hashCode()
        // Folds the flag's hash and the array's content hash with the 31 multiplier, so two
        // objects that equals treats as the same get the same hash.
        result = 31 * result + logData.contentHashCode()
        return result
    }
}
