package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * Cryptography mode that the message is expected to be sent under.
 */
internal enum class IBCryptoMode(val value: Int) {
    /**
     * These values follow a fixed order: plain text is 0, then handshake, then normal mode.
     */
    PLAIN_TEXT(0x00),
    HANDSHAKE(0x01),
    NORMAL_MODE(0x02)
}
