package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.InspireDeviceType

/**
 * Each method returns a Result, so failures are returned as values rather than thrown. A Unit
 * success says nothing about what the peer replied.
 */
internal interface RPSkywayRequestCreator {
    fun checkRemoteProgrammingRequired(deviceType: InspireDeviceType, peer: ISPeer): Result<Unit>

    fun queryMostRecentRemoteProgrammingStatus(
        deviceType: InspireDeviceType,
        peer: ISPeer
    ): Result<Unit>

    fun requestRemoteProgrammingStart(deviceType: InspireDeviceType, peer: ISPeer): Result<Unit>

    fun requestRemoteProgrammingAbort(
        deviceType: InspireDeviceType,
        abortReason: ISRequestRPAbortReason,
        peer: ISPeer
    ): Result<Unit>

    /**
     * Sends an already-built multiprotocol tunnel request to the peer.
     */
    fun multiprotocolTunnel(request: ISMultiprotocolTunnelRequest, peer: ISPeer): Result<Unit>
}
