/*
 * Enum of three modes whose declaration order fixes each ordinal.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal enum class EncryptionMode {
    NONE,
    P2P_HANDSHAKE,
    NORMAL_MODE,
}
