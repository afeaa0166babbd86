/*
 * Maps handshake message types to the one-byte opcode written first in each P2PHandshake payload.
 * 0x00 is INVALID and 0xFF is rejection.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal enum class P2PHandshakeOpCode(val value: Int) {
    INVALID(0x00),
    INITIATE_NOVEL_SESSION(0x01),
    INITIATE_DERIVED_SESSION(0x02),
    UPDATE_RESPONDER_REFRESH_KEY(0x03),
    VERIFY_SESSION_TRANSCRIPT(0x04),
    FINISH_DERIVED_SESSION(0x80),
    UPDATE_INITIATOR_REFRESH_KEY(0x81),
    RESPONDER_KEY_UPDATED(0x82),
    SESSION_INITIATED(0x83),
    SESSION_REJECTED(0xFF),
}
