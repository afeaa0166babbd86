/*
 * Response details that carry one initialization vector as raw bytes, with equality based on the
 * bytes' content.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

data class ISInitP2PHandshakeResponse(
    val initializationVector: ByteArray,
) : ISResponseDetails {

    /**
     * Overridden because a data class compares ByteArray fields by reference. Here two responses
     * are equal when their vectors hold the same bytes, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ISInitP2PHandshakeResponse

        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    override fun hashCode(): Int {
        return initializationVector.contentHashCode()
    }
}
