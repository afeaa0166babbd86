/*
 * Adapts the shared MessageCreator singleton to the P2PMessageCreator interface. Each override
 * builds the matching message and returns only its rawData, so the security layer gets
 * ready-to-send byte arrays without handling Inspire Bridge message objects.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake
import com.welvetor.remoteblesdkandroid.internal.security.P2PMessageCreator

/**
 * Creates P2P security protocol messages for the Inspire Remote API
 */
class IBP2PMessageCreator : P2PMessageCreator {
    /**
     * Fetched once per instance; all four overrides delegate to it.
     */
    private val messageCreator = MessageCreator.getInstance()

    override fun queryButtonSequence(): ByteArray {
        return messageCreator.queryButtonSequence().rawData
    }

    override fun confirmPreviousBondState(wasPaired: Boolean): ByteArray {
        return messageCreator.confirmPreviousBondState(wasPaired).rawData
    }

    override fun initP2PHandshake(initializationVector: ByteArray): ByteArray {
        return messageCreator.initP2PHandshake(initializationVector).rawData
    }

    override fun p2pHandshake(handshake: P2PHandshake): ByteArray {
        return messageCreator.p2pHandshake(handshake).rawData
    }
}
