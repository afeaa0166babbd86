/*
 * Builds the outgoing update-responder-refresh-key handshake under opcode 0x03. Its data is the
 * two certificates, the two salts, the ECDHE public key and the signature, joined in constructor
 * order.
 */
package com.welvetor.remoteblesdkandroid.internal.security

/**
 * Create a message to update the responder refresh key
 */
internal class UpdateResponderRefreshKey(
    intermediateCert: ByteArray,
    deviceCert: ByteArray,
    initiatorSalt: ByteArray,
    responderSalt: ByteArray,
    publicKeyEcdhe: ByteArray,
    signature: ByteArray
) : P2PHandshake() {
    override val opCode = P2PHandshakeOpCode.UPDATE_RESPONDER_REFRESH_KEY.value
    override val opData = intermediateCert + deviceCert + initiatorSalt + responderSalt + publicKeyEcdhe + signature
    /**
     * The header length is this constant, not opData.size, so it reads 468 whatever the joined
     * inputs total.
     */
    override val opDataLength = 468
}
