/*
 * Receives authenticator callbacks: a request for user confirmation, and the final success or
 * failure, each flagged with whether it was a reauthentication.
 */
package com.welvetor.remoteblesdkandroid.internal.security

internal interface P2PAuthenticatorDelegate {
    fun onUserConfirmationRequested(transportLayer: P2PTransportLayer)
    fun onP2PAuthenticationSuccess(
        transportLayer: P2PTransportLayer,
        isReauth: Boolean
    )
    fun onP2PAuthenticationFailure(
        transportLayer: P2PTransportLayer,
        error: P2PAuthenticationError,
        isReauth: Boolean
    )
}
