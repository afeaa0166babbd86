/*
 * Stages a tunnel cloud session passes through, IDLE to TUNNEL_ENDING.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

enum class TunnelCloudPhase {
    IDLE,
    SDK_CLOUD_P2P,
    TUNNEL_PREP,
    TUNNEL_BUSY,
    TUNNEL_ENDING
}
