package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.OperationError

/**
 * Notifications from the tunnel client regarding SDK-cloud P2P sessions.
 */
internal interface TunnelCloudDelegate {
    /** Notified once the P2P session is fully established. */
    fun onSdkCloudP2PSessionEstablished()
    /** Notified when establishing the P2P session failed. */
    fun onSdkCloudP2PSessionEstablishmentFailed(error: OperationError)
    /** Notified when the P2P session has been terminated. */
    fun onSdkCloudP2PSessionTerminated()
}
