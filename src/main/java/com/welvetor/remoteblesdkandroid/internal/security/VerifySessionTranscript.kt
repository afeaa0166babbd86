/*
 * Wraps a session transcript as a verify-session-transcript handshake with opcode 0x04.
 */
package com.welvetor.remoteblesdkandroid.internal.security

/**
 * The length header always says 8, while the transcript array is sent as given.
 */
private const val SESSION_TRANSCRIPT_DATA_NUMBER_OF_BYTES = 8

internal class VerifySessionTranscript(sessionTranscript: ByteArray) : P2PHandshake() {
    override val opCode = P2PHandshakeOpCode.VERIFY_SESSION_TRANSCRIPT.value
    override val opData = sessionTranscript
    override val opDataLength = SESSION_TRANSCRIPT_DATA_NUMBER_OF_BYTES
}
