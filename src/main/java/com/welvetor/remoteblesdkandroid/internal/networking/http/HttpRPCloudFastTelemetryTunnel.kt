package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelRequest
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelResponse
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudSuccess

// Runs the fast-telemetry tunnel step on the successful cloud response.
// The outcome is expected to be a [TunnelCloudSuccess].
internal suspend fun HttpRPCloud.runFastTelemetryTunnel(
    outcome: TunnelCloudResult<ISMultiprotocolTunnelResponse>
): ISMultiprotocolTunnelRequest {
    // The cast is unchecked: any other TunnelCloudResult throws ClassCastException, so callers
    // must pass only a success outcome, and the returned request comes from
    // executeFastTelemetryTunnel.
    return executeFastTelemetryTunnel((outcome as TunnelCloudSuccess).result)
}
