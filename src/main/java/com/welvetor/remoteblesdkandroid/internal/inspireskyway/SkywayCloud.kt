/*
 * Keeps the mutable state of one secure session with a peer: handshake and session nonces, the
 * session key, request and response sequence numbers, the next valid message ID, and the message
 * IDs still awaiting a response. The three counters change only through their increment methods,
 * which throw rather than pass the unsigned 32-bit limit. resetSessionState returns all of this to
 * its starting values, while perMediumKey sits outside that state and is read from stored
 * preferences.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences

import java.math.BigInteger

import timber.log.Timber

// Largest value of an unsigned 32-bit counter
private const val ROLLOVER_LIMIT = ((Int.MAX_VALUE.toLong() shl 1) + 1L)

class SkywayCloud: ISPeer {
    override var outgoingHandshakeNonce: BigInteger? = null
    override var incomingHandshakeNonce: BigInteger? = null
    override var sessionKey: ISP2PSessionKey? = null
    override val aesCcmMacSize: Int = 128
    override var outgoingSessionNonce: BigInteger = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL)
    override var incomingSessionNonce: BigInteger = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL)
    override var requestSequenceNumber = 0L
        private set
    override var responseSequenceNumber = 0L
        private set
    // Keyed by message ID, so registering an ID again replaces its earlier message code.
    override val pendingMessages = mutableMapOf<Long, ISMessageCode>()
    override var nextValidMessageID = 0L
        private set

    // Re-read from preferences on each access; with no stored key, callers get a zero-length array
    // instead of null.
    override val perMediumKey: ByteArray
        get() {
            val key = Preferences.getInstance(ContextHolder.get()).httpsInitialKey;
            if(key == null) return ByteArray(0)
            return key
        }

    // The check runs before the increment, so 4294967294 advances to 4294967295, but a call at
    // 4294967295 throws and leaves the value unchanged.
    @Throws(MessageIDRolloverException::class)
    override fun incrementNextValidMessageID() {
        if (nextValidMessageID == ROLLOVER_LIMIT) throw MessageIDRolloverException()
        nextValidMessageID++
    }

    @Throws(SequenceNumberRolloverException::class)
    override fun incrementRequestSequenceNumber() {
        if (requestSequenceNumber == ROLLOVER_LIMIT) {
            throw SequenceNumberRolloverException()
        }
        requestSequenceNumber++
    }

    @Throws(SequenceNumberRolloverException::class)
    override fun incrementResponseSequenceNumber() {
        if (responseSequenceNumber == ROLLOVER_LIMIT) {
            throw SequenceNumberRolloverException()
        }
        responseSequenceNumber++
    }

    override fun registerPendingMessage(messageID: Long, messageCode: ISMessageCode) {
        Timber.i("Registering message ID $messageID as pending for $messageCode")
        pendingMessages[messageID] = messageCode
    }

    // Removing an ID that isn't pending only logs an error; it does not throw.
    override fun deregisterPendingMessage(messageID: Long) {
        val messageCode = pendingMessages.remove(messageID)
        if (messageCode != null) {
            Timber.i("Removed $messageCode associated with message ID $messageID")
        } else {
            Timber.e("Nothing to remove, message ID $messageID is not pending")
        }
    }

    // Fresh nonce objects are built from the same initial constants, so the session restarts
    // exactly as it was constructed.
    override fun resetSessionState() {
        Timber.w("Resetting session state")
        requestSequenceNumber = 0L
        responseSequenceNumber = 0L
        nextValidMessageID = 0L
        outgoingHandshakeNonce = null
        incomingHandshakeNonce = null
        outgoingSessionNonce = BigInteger(CryptoParams.OUTGOING_NONCE_INITIAL)
        incomingSessionNonce = BigInteger(CryptoParams.INCOMING_NONCE_INITIAL)
        sessionKey = null
        pendingMessages.clear()
    }
}
