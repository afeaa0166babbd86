/*
 * Holds a nonce, two certificates and a signature for a secure bulk transfer session, as response
 * details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal data class SecureBulkTransferSessionDetails(
    val nonce: ByteArray,
    val intermediateCertificate: ByteArray,
    val deviceCertificate: ByteArray,
    val signature: ByteArray
) : IBResponseDetails() {
    /**
     * Two instances are equal only when all four arrays match by content, checked in declaration
     * order after the same-reference and class checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SecureBulkTransferSessionDetails
        if (!nonce.contentEquals(other.nonce)) return false
        if (!intermediateCertificate.contentEquals(other.intermediateCertificate)) return false
        if (!deviceCertificate.contentEquals(other.deviceCertificate)) return false
        if (!signature.contentEquals(other.signature)) return false
        return true
    }

    /**
     * Folds the four content hashes with factor 31, so content-equal instances hash alike, as
     * equals requires.
     */
    override fun hashCode(): Int {
        var result = nonce.contentHashCode()
        result = 31 * result + intermediateCertificate.contentHashCode()
        result = 31 * result + deviceCertificate.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
