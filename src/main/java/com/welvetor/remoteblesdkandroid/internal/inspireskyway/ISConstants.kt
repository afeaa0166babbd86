/*
 * Collects protocol constants: request timeout, minimum response size, version parts, and digest,
 * IV and unencrypted prefix sizes.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

object ISConstants {
    const val REQUEST_TIMEOUT_MILLIS = 30_000L
    const val MIN_RESPONSE_SIZE_BYTES = 56
    const val PROTOCOL_VERSION_MAJOR = 0x1L
    const val PROTOCOL_VERSION_MINOR = 0x2L
    const val PROTOCOL_VERSION_PATCH = 0x0L
    /**
     * Builds "1.2.0" from the Long parts at compile time.
     */
    const val PROTOCOL_VERSION_STRING = "$PROTOCOL_VERSION_MAJOR.$PROTOCOL_VERSION_MINOR.$PROTOCOL_VERSION_PATCH"

    /**
     * 32 bytes equals the 256-bit SHA-256 output.
     */
    internal const val SHA256_DIGEST_SIZE_BYTES = 32
    internal const val P2P_IV_SIZE_BYTES = 16

    // The first 40 bytes of encrypted ISPayload are not encrypted
    internal const val UNENCRYPTED_FIELDS_SIZE_BYTES = 40
}
