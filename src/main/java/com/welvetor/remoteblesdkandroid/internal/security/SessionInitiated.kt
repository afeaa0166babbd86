/*
 * Handshake message with opcode 0x83 and no data. It serializes to 83 00 00.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal class SessionInitiated : P2PHandshake() {
    override val opCode = P2PHandshakeOpCode.SESSION_INITIATED.value
    override val opData = byteArrayOf()
    override val opDataLength = 0
}
