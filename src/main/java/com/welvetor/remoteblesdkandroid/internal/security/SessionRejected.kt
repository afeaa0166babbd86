/*
 * Handshake message with opcode 0xFF and no data. It serializes to FF 00 00.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal class SessionRejected : P2PHandshake() {
    override val opCode = P2PHandshakeOpCode.SESSION_REJECTED.value
    override val opData = byteArrayOf()
    override val opDataLength = 0
}
