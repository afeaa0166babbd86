/*
 * Builders of the raw byte messages used during authentication: the handshake start carrying an
 * initialization vector, wrapped handshake steps, a previous-bond-state confirmation, and a
 * button-sequence query.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.MessageIDRolloverException
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.SequenceNumberRolloverException

internal interface P2PMessageCreator {
    /**
     * Both handshake builders can throw when a message ID or sequence number rolls over, so
     * callers must be ready to handle that.
     */
    @Throws(
        MessageIDRolloverException::class,
        SequenceNumberRolloverException::class
    )
    fun initP2PHandshake(initializationVector: ByteArray): ByteArray

    @Throws(
        MessageIDRolloverException::class,
        SequenceNumberRolloverException::class
    )
    fun p2pHandshake(handshake: P2PHandshake): ByteArray
    fun confirmPreviousBondState(wasPaired: Boolean): ByteArray
    fun queryButtonSequence(): ByteArray
}
