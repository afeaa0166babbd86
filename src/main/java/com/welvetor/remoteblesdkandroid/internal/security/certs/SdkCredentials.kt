/*
 * Holds the four byte arrays produced by provisioning, replacing the data class's default array
 * comparison by reference with comparison by content.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

data class SdkCredentials(
    val intermediateCert: ByteArray,
    val deviceCert: ByteArray,
    val bleInitialKey: ByteArray,
    val httpsInitialKey: ByteArray
) {
    /**
     * Two instances are equal only when all four arrays hold the same bytes in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SdkCredentials

        if (!intermediateCert.contentEquals(other.intermediateCert)) return false
        if (!deviceCert.contentEquals(other.deviceCert)) return false
        if (!bleInitialKey.contentEquals(other.bleInitialKey)) return false
        if (!httpsInitialKey.contentEquals(other.httpsInitialKey)) return false

        return true
    }

    /**
     * Combines the content hashes in field order with the usual multiplier of 31, so instances
     * with equal contents get equal hashes, matching equals.
     */
    override fun hashCode(): Int {
        var result = intermediateCert.contentHashCode()
        result = 31 * result + deviceCert.contentHashCode()
        result = 31 * result + bleInitialKey.contentHashCode()
        result = 31 * result + httpsInitialKey.contentHashCode()
        return result
    }
}
