/*
 * Builds P2P handshake request bytes for one peer through ISRequestCreator, then advances that
 * peer's bookkeeping. After each successful build it records the message as pending under the
 * current message ID, then increments the message ID and the request sequence number. The
 * handshake step also advances the outgoing handshake nonce. Bond confirmation and button-sequence
 * queries are not supported here and throw IllegalStateException.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake
import com.welvetor.remoteblesdkandroid.internal.security.P2PMessageCreator

import java.math.BigInteger

class ISP2PMessageCreator(private val peer: ISPeer): P2PMessageCreator {

    private val requestCreator = ISRequestCreator()

    override fun confirmPreviousBondState(wasPaired: Boolean): ByteArray =
        throw IllegalStateException("Not implemented nor needed for Skyway!")

    @Throws(MessageIDRolloverException::class, SequenceNumberRolloverException::class)
    override fun initP2PHandshake(initializationVector: ByteArray): ByteArray =
        requestCreator.initP2PHandshake(initializationVector, this.peer).getOrThrow().also {
            this.peer.registerPendingMessage(
                messageID = this.peer.nextValidMessageID,
                messageCode = ISMessageCode.INIT_P2P_HANDSHAKE
            )
            // Either increment can throw a rollover exception after the pending message has
            // already been registered.
            this.peer.incrementNextValidMessageID()
            this.peer.incrementRequestSequenceNumber()
        }

    @Throws(MessageIDRolloverException::class, SequenceNumberRolloverException::class)
    override fun p2pHandshake(handshake: P2PHandshake): ByteArray =
        requestCreator.p2pHandshake(handshake, this.peer).getOrThrow().also {
            this.peer.registerPendingMessage(
                messageID = this.peer.nextValidMessageID,
                messageCode = ISMessageCode.P2P_HANDSHAKE
            )
            this.peer.incrementNextValidMessageID()
            this.peer.incrementRequestSequenceNumber()
            // A null nonce stays null; otherwise a nonce of 41, for example, becomes 42.
            this.peer.outgoingHandshakeNonce = this.peer.outgoingHandshakeNonce?.add(BigInteger.ONE)
        }

    override fun queryButtonSequence(): ByteArray =
        throw IllegalStateException("Not implemented nor needed for Skyway!")
}
