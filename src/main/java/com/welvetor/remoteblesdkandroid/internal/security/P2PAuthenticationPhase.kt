/*
 * Lists the steps of the peer-to-peer authentication state machine, and derives from each step the
 * encryption mode its traffic uses.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal enum class P2PAuthenticationPhase {
    IDLE,
    INIT_P2P_HANDSHAKE,
    INITIATE_NOVEL_SESSION,
    UPDATE_INITIATOR_REFRESH_KEY,
    UPDATE_RESPONDER_REFRESH_KEY,
    RESPONDER_REFRESH_KEY_UPDATED,
    INITIATE_DERIVED_SESSION,
    FINISH_DERIVED_SESSION_INITIATION,
    VERIFY_SESSION_TRANSCRIPT,
    SESSION_INITIATED,
    QUERY_BUTTON_SEQUENCE,
    REPORT_INITIATOR_NOT_PAIRED,
    CONFIRM_BOND_STATE,
    AUTHENTICATED;
    /**
     * The idle and handshake-start phases send without encryption. The novel or derived session
     * negotiation phases, through SESSION_INITIATED, use handshake encryption. From the
     * button-sequence query onward, traffic uses normal-mode encryption.
     */
    internal val encryptionMode: EncryptionMode
        get() = when (this) {
            IDLE, INIT_P2P_HANDSHAKE -> EncryptionMode.NONE
            INITIATE_NOVEL_SESSION,
            UPDATE_INITIATOR_REFRESH_KEY,
            UPDATE_RESPONDER_REFRESH_KEY,
            RESPONDER_REFRESH_KEY_UPDATED,
            INITIATE_DERIVED_SESSION,
            FINISH_DERIVED_SESSION_INITIATION,
            VERIFY_SESSION_TRANSCRIPT,
            SESSION_INITIATED -> EncryptionMode.P2P_HANDSHAKE
            QUERY_BUTTON_SEQUENCE,
            REPORT_INITIATOR_NOT_PAIRED,
            CONFIRM_BOND_STATE,
            AUTHENTICATED -> EncryptionMode.NORMAL_MODE
        }
}
