/*
 * Response detail wrapping a single byte array. Because a data class compares ByteArray by
 * reference, equals and hashCode are overridden to use the array contents, so two instances with
 * equal bytes are equal.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class InitP2PHandshakeResponse(
    val initializationVector: ByteArray
) : IBResponseDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This class check also rejects null and subclasses before the cast below.
        if (javaClass != other?.javaClass) return false

        other as InitP2PHandshakeResponse

        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    override fun hashCode(): Int {
        return initializationVector.contentHashCode()
    }
}
