/*
 * Handshake message with opcode 0x82 and no data. Its payload is the three bytes 82 00 00.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal class ResponderKeyUpdated : P2PHandshake() {
    override val opCode = P2PHandshakeOpCode.RESPONDER_KEY_UPDATED.value
    override val opData = byteArrayOf()
    override val opDataLength = 0
}
