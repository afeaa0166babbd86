/*
 * Declares builders for remote-programming and tunnel requests. Each builder takes the target peer
 * and returns encoded bytes in a Result, so a failure comes back as a value.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.InspireDeviceType

internal interface RPSkywayRequestCreator {
    fun checkRemoteProgrammingRequired(deviceType: InspireDeviceType, peer: ISPeer): Result<ByteArray>

    fun queryMostRecentRemoteProgrammingStatus(
        deviceType: InspireDeviceType,
        peer: ISPeer
    ): Result<ByteArray>

    fun requestRemoteProgrammingStart(deviceType: InspireDeviceType, peer: ISPeer): Result<ByteArray>

    fun requestRemoteProgrammingAbort(
        deviceType: InspireDeviceType,
        abortReason: ISRequestRPAbortReason,
        peer: ISPeer
    ): Result<ByteArray>

    /**
     * This builder takes no device type because the request object supplies its inputs.
     */
    fun multiprotocolTunnel(request: ISMultiprotocolTunnelRequest, peer: ISPeer): Result<ByteArray>
}
