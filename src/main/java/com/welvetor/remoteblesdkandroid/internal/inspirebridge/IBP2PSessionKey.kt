/*
 * Tracks how long and how often a P2P session key has been used, so callers can tell when it must
 * stop being used. Encryption and decryption each keep their own counter, raised by the indicate
 * methods. Both directions share one lifetime, measured from construction through the injectable
 * TimeProvider.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.security.P2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.util.SystemTimeProvider
import com.welvetor.remoteblesdkandroid.internal.util.TimeProvider

class IBP2PSessionKey internal constructor(
    override val raw: ByteArray,
    private val timeProvider: TimeProvider = SystemTimeProvider
) : P2PSessionKey {
    private var encryptionUsageCounter = 0
    private var decryptionUsageCounter = 0
    /**
     * Taken at construction, so the lifetime starts when this object is created.
     */
    private val createdTimestampMillis = timeProvider.currentTimeMillis()
    private val elapsedTimeMillis: Long
        get() = timeProvider.currentTimeMillis() - createdTimestampMillis

    @Synchronized
    override fun indicateEncryptionUsage() {
        encryptionUsageCounter++
    }

    @Synchronized
    override fun indicateDecryptionUsage() {
        decryptionUsageCounter++
    }

    /**
     * Example: after 4096 indicateEncryptionUsage calls this turns false, even within the two-hour
     * window.
     */
    override val isValidForEncryption: Boolean
        get() = elapsedTimeMillis < MAX_LIFETIME_MILLIS && encryptionUsageCounter < MAX_NUM_MESSAGES

    override val isValidForDecryption: Boolean
        get() = elapsedTimeMillis < MAX_LIFETIME_MILLIS && decryptionUsageCounter < MAX_NUM_MESSAGES

    companion object {
        const val MAX_LIFETIME_MILLIS = 2 * 60 * 60 * 1000L   // 2 hours

        const val MAX_NUM_MESSAGES = 4 * 1024
    }
}
