/*
 * Distinguishes a novel session from a derived one, and maps each to the authentication phase that
 * initiates it.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal enum class SessionType {
    NOVEL,
    DERIVED;
    val phaseDescription
        get() = when (this) {
            NOVEL -> P2PAuthenticationPhase.INITIATE_NOVEL_SESSION
            DERIVED -> P2PAuthenticationPhase.INITIATE_DERIVED_SESSION
        }
}
