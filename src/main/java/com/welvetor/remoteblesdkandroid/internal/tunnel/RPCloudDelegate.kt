/*
 * Declares the callbacks an RP cloud client invokes to check the BLE link and forward cloud
 * messages to the device.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessage
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponse

interface RPCloudDelegate {
    fun checkBleConnection()
    /**
     * The IBResponse comes back wrapped in a TunnelCloudResult, such as TunnelCloudSuccess or
     * TunnelCloudFailure.
     */
    suspend fun sendRPTunnelTransferFromCloud(message: IBMessage): TunnelCloudResult<IBResponse>
    suspend fun sendRPFastTelemetryTunnelFromCloud(message: IBMessage): TunnelCloudResult<IBResponse>
}
