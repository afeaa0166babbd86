package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import java.math.BigInteger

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

    /**
     * This is the ID that the next outgoing request will use. Callers register it before they
     * increment it.
     */
    val nextValidMessageID: Long

    val pendingMessages: Map<Long, ISMessageCode>

    fun registerPendingMessage(messageID: Long, messageCode: ISMessageCode)

    fun deregisterPendingMessage(messageID: Long)

    /**
     * The increments signal rollover by throwing, never by wrapping around.
     */
    @Throws(MessageIDRolloverException::class)
    fun incrementNextValidMessageID()
    @Throws(SequenceNumberRolloverException::class)
    fun incrementRequestSequenceNumber()
    @Throws(SequenceNumberRolloverException::class)
    fun incrementResponseSequenceNumber()

    /**
     * Clears the per-session state.
     */
    fun resetSessionState()
}
