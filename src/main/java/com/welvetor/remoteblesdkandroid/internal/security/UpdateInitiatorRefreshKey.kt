/*
 * Parses an incoming update-initiator-refresh-key handshake by slicing its data at fixed offsets
 * into these fields in order: protocol version, intermediate certificate, device certificate,
 * initiator salt, responder salt, ECDHE public key and signature. Every field is computed eagerly
 * when the object is constructed. If the data array is shorter than the layout, construction
 * throws an index-out-of-bounds exception. Bytes beyond the layout are never read.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

// Constants specific to UpdateInitiatorRefreshKey
private const val NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES = 2

/**
 * Both certificates use this size. The full layout is 2 + 156 + 156 + 16 + 16 + 64 + 64 = 474
 * bytes.
 */
private const val CERT_NUMBER_OF_BYTES = 156

private const val INTERMEDIATE_CERT_NUMBER_OF_BYTES = CERT_NUMBER_OF_BYTES

private const val SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES = CERT_NUMBER_OF_BYTES

private const val INITIATOR_SALT_NUMBER_OF_BYTES = 16

private const val RESPONDER_SALT_NUMBER_OF_BYTES = 16

private const val PUBLIC_KEY_ECDHE_NUMBER_OF_BYTES = 64

private const val SIGNATURE_NUMBER_OF_BYTES = 64

/**
 * opDataLength is stored exactly as passed and is never compared with opData.size. The payload's
 * length header reuses it.
 */
internal class UpdateInitiatorRefreshKey(
    override val opDataLength: Int,
    override val opData: ByteArray
) : P2PHandshake() {
    /**
     * Opcode 0x81.
     */
    override val opCode = P2PHandshakeOpCode.UPDATE_INITIATOR_REFRESH_KEY.value

    /**
     * Reads the first two bytes as a little-endian unsigned 16-bit value. Bytes 0x01, 0x00 give 1,
     * and bytes 0x00, 0x01 give 256.
     */
    internal val negotiatedProtocolVersion = (
            opData[0].toUnsignedInt() +
                    (opData[1].toUnsignedInt() shl 8)
            )

    /**
     * Covers offsets 2 to 158, exclusive end.
     */
    internal val intermediateCert = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES
    )

    /**
     * Covers offsets 158 to 314, exclusive end.
     */
    internal val deviceCert = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES
    )

    /**
     * Covers offsets 314 to 330, exclusive end.
     */
    internal val initiatorSalt = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES
    )

    /**
     * Covers offsets 330 to 346, exclusive end.
     */
    internal val responderSalt = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES +
                RESPONDER_SALT_NUMBER_OF_BYTES
    )

    /**
     * Covers offsets 346 to 410, exclusive end.
     */
    internal val publicKeyEcdhe = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES +
                RESPONDER_SALT_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES +
                RESPONDER_SALT_NUMBER_OF_BYTES +
                PUBLIC_KEY_ECDHE_NUMBER_OF_BYTES
    )

    /**
     * Covers offsets 410 to 474, exclusive end. This is the last field read.
     */
    internal val signature = opData.copyOfRange(
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES +
                RESPONDER_SALT_NUMBER_OF_BYTES +
                PUBLIC_KEY_ECDHE_NUMBER_OF_BYTES,
        NEGOTIATED_PROTOCOL_VERSION_NUMBER_OF_BYTES +
                INTERMEDIATE_CERT_NUMBER_OF_BYTES +
                SOCIAL_DEVICE_CERT_NUMBER_OF_BYTES +
                INITIATOR_SALT_NUMBER_OF_BYTES +
                RESPONDER_SALT_NUMBER_OF_BYTES +
                PUBLIC_KEY_ECDHE_NUMBER_OF_BYTES +
                SIGNATURE_NUMBER_OF_BYTES
    )


    /**
     * Infix `and` binds tighter than `!=`, so this checks whether the version and the mask share
     * any bit. With mask 0b1, version 3 gives 1 and passes, while version 2 gives 0 and fails.
     */
    internal fun isCompatibleWithProtocolBitmask(protocolVersionBitmask: Int): Boolean {
        return negotiatedProtocolVersion and protocolVersionBitmask != 0
    }
}
