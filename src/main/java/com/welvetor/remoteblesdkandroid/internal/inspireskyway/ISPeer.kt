/*
 * Declares the session state kept for each peer, plus helpers that check or unwrap that state
 * before cryptographic use. The assertion helpers throw MissingSessionKeyException when no key is
 * set. They throw SessionKeyExpiredException once the key is too old or used too often in that
 * direction. The unwrap helpers turn an absent nonce or key into a missing-value exception.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import java.math.BigInteger

@Throws(MissingSessionKeyException::class, SessionKeyExpiredException::class)
internal fun ISPeer.assertSessionKeyCanDecryptElseThrow() {
    sessionKey ?: throw MissingSessionKeyException()
    if (sessionKey?.isValidForDecryption == false) {
        throw SessionKeyExpiredException()
    }
}

@Throws(MissingSessionKeyException::class, SessionKeyExpiredException::class)
internal fun ISPeer.assertSessionKeyCanEncryptElseThrow() {
    sessionKey ?: throw MissingSessionKeyException()
    if (sessionKey?.isValidForEncryption == false) {
        throw SessionKeyExpiredException()
    }
}

@Throws(MissingHandshakeNonceException::class)
internal fun ISPeer.unwrapIncomingHandshakeNonce(): BigInteger {
    return incomingHandshakeNonce ?: throw MissingHandshakeNonceException()
}

@Throws(MissingHandshakeNonceException::class)
internal fun ISPeer.unwrapOutgoingHandshakeNonce(): BigInteger {
    return outgoingHandshakeNonce ?: throw MissingHandshakeNonceException()
}

@Throws(MissingSessionKeyException::class)
internal fun ISPeer.unwrapSessionKey(): ByteArray {
    return sessionKey?.raw ?: throw MissingSessionKeyException()
}

/**
 * This is mutable state that ISP2PMessageCreator reads and advances on every handshake request it
 * builds.
 */
interface ISPeer {
    var sessionKey: ISP2PSessionKey?
    val perMediumKey: ByteArray

    val requestSequenceNumber: Long
    val responseSequenceNumber: Long

    var outgoingSessionNonce: BigInteger
    var outgoingHandshakeNonce: BigInteger?

    var incomingSessionNonce: BigInteger
    var incomingHandshakeNonce: BigInteger?

    val aesCcmMacSize: Int

    val nextValidMessageID: Long

    /**
     * Maps message IDs to the message code registered for them. ISP2PMessageCreator adds an entry
     * for each handshake request it builds.
     */
    val pendingMessages: Map<Long, ISMessageCode>

    fun registerPendingMessage(messageID: Long, messageCode: ISMessageCode)

    fun deregisterPendingMessage(messageID: Long)

    @Throws(MessageIDRolloverException::class)
    fun incrementNextValidMessageID()
    @Throws(SequenceNumberRolloverException::class)
    fun incrementRequestSequenceNumber()
    @Throws(SequenceNumberRolloverException::class)
    fun incrementResponseSequenceNumber()

    fun resetSessionState()
}
