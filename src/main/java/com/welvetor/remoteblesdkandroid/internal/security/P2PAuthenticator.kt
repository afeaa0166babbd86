/*
 * Contract for running a peer-to-peer handshake over a transport layer and exposing the current
 * phase. A handshake can be started with a partner, rerun as reauthentication, or terminated with
 * an error, and outcomes go to the delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

internal interface P2PAuthenticator {
    var delegate: P2PAuthenticatorDelegate?
    val phase: P2PAuthenticationPhase
    val isAuthenticating: Boolean
    val isReauthenticating: Boolean

    fun startP2PHandshake(
        partnerGdt: GlobalDeviceType,
        transportLayer: P2PTransportLayer
    )
    fun reauthenticate(transportLayer: P2PTransportLayer)
    fun terminateP2PHandshake(reason: P2PAuthenticationError)
}
