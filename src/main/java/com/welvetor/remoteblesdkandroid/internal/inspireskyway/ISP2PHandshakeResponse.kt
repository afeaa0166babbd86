/*
 * Wraps a P2PHandshake as response details.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshake

data class ISP2PHandshakeResponse(
    val handshake: P2PHandshake
): ISResponseDetails
