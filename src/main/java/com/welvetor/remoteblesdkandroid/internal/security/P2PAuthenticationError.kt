/*
 * Lists the ways a peer-to-peer authentication attempt can fail, and converts each one into the
 * public pairing error that callers see.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.PairingError

enum class P2PAuthenticationError {
    TRANSPORT_LAYER_NOT_READY,
    TRANSPORT_LAYER_DISCONNECTED,
    ALREADY_AUTHENTICATED,
    SDK_SIGNING_KEYS_UNAVAILABLE,
    DEVICE_CERT_UNAVAILABLE,
    INTERMEDIATE_CERT_UNAVAILABLE,
    MISSING_HANDSHAKE_NONCE,
    REAUTH_SESSION_KEY_UNAVAILABLE,
    PROTOCOL_VERSION_INCOMPATIBLE,
    PARTNER_CERTS_INVALID,
    PARTNER_TRANSCRIPT_INVALID,
    INITIATOR_SALT_UNAVAILABLE,
    PARTNER_REJECTED_SESSION,
    QUERY_BUTTON_SEQUENCE_TIMEOUT,
    PARTNER_INDICATED_FAILURE,
    CRC_MISMATCH,
    SERVER_ERROR,
    CRYPTO_OPERATION_ERROR,
    UNKNOWN;
    /**
     * Only a button-sequence timeout maps to a confirmation failure. Every other value, including
     * UNKNOWN, becomes an authentication failure.
     */
    fun toPairingError(): PairingError =
        when (this) {
            QUERY_BUTTON_SEQUENCE_TIMEOUT -> PairingError.CONFIRMATION_FAILURE
            else -> PairingError.AUTHENTICATION_FAILURE
        }
}
