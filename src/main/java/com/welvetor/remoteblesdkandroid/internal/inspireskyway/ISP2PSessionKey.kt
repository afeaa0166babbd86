/*
 * Wraps raw session key bytes with limits on age and use. The key is valid for a direction while
 * it is under two hours old and has been used fewer than 4096 times in that direction. Age is
 * measured from construction with the given time provider. Each direction has its own counter,
 * incremented under the object's lock.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.security.P2PSessionKey
import com.welvetor.remoteblesdkandroid.internal.util.SystemTimeProvider
import com.welvetor.remoteblesdkandroid.internal.util.TimeProvider

class ISP2PSessionKey(
    override val raw: ByteArray,
    private val timeProvider: TimeProvider = SystemTimeProvider
): P2PSessionKey {
    private val createdTimestampMillis = timeProvider.currentTimeMillis()
    private val elapsedTimeMillis: Long
        get() = timeProvider.currentTimeMillis() - this.createdTimestampMillis

    private var decryptionUsageCounter = 0
    private var encryptionUsageCounter = 0

    @Synchronized
    override fun indicateDecryptionUsage() {
        this.decryptionUsageCounter++
    }

    @Synchronized
    override fun indicateEncryptionUsage() {
        this.encryptionUsageCounter++
    }

    override val isValidForDecryption: Boolean
        get() = this.elapsedTimeMillis < MAX_LIFETIME_MILLIS && this.decryptionUsageCounter < MAX_NUM_MESSAGES

    /**
     * Example: after 4096 calls to indicateEncryptionUsage, encryption is refused, while
     * decryption stays valid if its own count and the age allow it.
     */
    override val isValidForEncryption: Boolean
        get() = this.elapsedTimeMillis < MAX_LIFETIME_MILLIS && this.encryptionUsageCounter < MAX_NUM_MESSAGES

    companion object {
        const val MAX_LIFETIME_MILLIS = 7_200_000L // 2 hours == 120 minutes == 7_200 seconds
        const val MAX_NUM_MESSAGES = 4096
    }
}
