/*
 * Carries a parsed P2PHandshake as one IBResponseDetails result variant.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake

internal data class P2PHandshakeResponse(val handshake: P2PHandshake) : IBResponseDetails()
