package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelRequest
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelResponse
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudSuccess

// Runs the tunnel-transfer step on the successful cloud response.
// The outcome is expected to be a [TunnelCloudSuccess].
internal suspend fun HttpRPCloud.runTunnelTransfer(
    outcome: TunnelCloudResult<ISMultiprotocolTunnelResponse>
): ISMultiprotocolTunnelRequest {
    // The cast throws ClassCastException for anything but TunnelCloudSuccess, so callers must
    // check the outcome first; the unwrapped response goes to executeTunnelTransfer.
    return executeTunnelTransfer((outcome as TunnelCloudSuccess).result)
}
