package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISProtocolVersionResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.MessageIDRolloverException
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.SequenceNumberRolloverException
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.http.HttpTunnelCloud
import com.welvetor.remoteblesdkandroid.internal.networking.http.TunnelCloudPhase
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences

/**
 * Abstraction for the cloud-to-device tunnel used during Skyway sessions.
 */
internal interface TunnelCloud {
    /** True if an SDK-cloud P2P session is currently active. */
    val isSdkCloudP2PActive: Boolean
    /** Returns true if the tunnel is processing another request. */
    val isTunnelBusy: Boolean

    /** Observer notified on session lifecycle changes. */
    var delegate: TunnelCloudDelegate?
    /** Current tunnel phase tracked by the client. */
    var phase: TunnelCloudPhase
    /** Remote protocol version, if known. */
    var remoteIBProtocolVersion: IBProtocolVersion?

    /** Establish an SDK-cloud P2P session with the backend. */
    fun establishSdkCloudP2PSession()

    /** Terminate the SDK-cloud P2P session. */
    fun terminateSdkCloudP2PSession()

    /** Tells the cloud that the session is idle. */
    suspend fun sendSessionIdleToCloud()

    /** Sends the 2580 IB protocol version. */
    suspend fun send2580IBProtocolVersion(): TunnelCloudResult<ISResponsePayload>

    /** Requests the Inspire Skyway protocol version. */
    suspend fun getInspireSkywayProtocolVersion(): TunnelCloudResult<ISProtocolVersionResponse>

    /** Sends a request over the tunnel and awaits the parsed response. */
    @Throws(MessageIDRolloverException::class, SequenceNumberRolloverException::class)
    suspend fun sendInspireSkywayRequest(messageCode: ISMessageCode, request: ByteArray): ISResponsePayload

    /** Send a ping over the tunnel to check whether there is a pending operation. */
    suspend fun pingCheckForPendingOperation(): TunnelCloudResult<Boolean>
    /** Sends a connection lost message to the cloud. */
    suspend fun sendConnectionLostMessage(): TunnelCloudResult<ISResponsePayload>

    /** Clears local tunnel state. */
    fun resetState()

    companion object {
        // RDDU and RP keep separate clients, because each uses its own peer and service and must
        // not share tunnel phase or protocol version.
        @Volatile
        private lateinit var rdduInstance: TunnelCloud
        // Kept apart from rdduInstance so resetting one flow's state leaves the other untouched.
        @Volatile
        private lateinit var rpInstance: TunnelCloud

        /**
         * Retrieves a cloud tunnel client for the Remote Programming flow.
         */
        fun getInstanceForRP(): TunnelCloud {
            // The check is repeated inside the lock, so only the first caller builds a client.
            if (!::rpInstance.isInitialized) {
                synchronized(this) {
                    // Built with the RP peer and RP service; Preferences needs the context from
                    // ContextHolder before first use.
                    if (!::rpInstance.isInitialized) {
                        rpInstance = HttpTunnelCloud(InspireApi.rpPeer, Preferences.getInstance(ContextHolder.get()), InspireApi.rpService)
                    }
                }
            }
            // All later callers share this client and its mutable phase and
            // remoteIBProtocolVersion.
            return rpInstance
        }

        /**
         * Retrieves a cloud tunnel client for the RDDU data upload flow.
         */
        fun getInstanceForRddu(): TunnelCloud {
            // Uses the same companion lock as the RP getter; the check is repeated inside it, so
            // only the first caller builds a client.
            if (!::rdduInstance.isInitialized) {
                synchronized(this) {
                    // Built with the data-upload peer and RDDU service, matching RdduCloud's peer.
                    if (!::rdduInstance.isInitialized) {
                        rdduInstance = HttpTunnelCloud(InspireApi.dataUploadPeer, Preferences.getInstance(ContextHolder.get()), InspireApi.rdduService)
                    }
                }
            }
            // Shared by every RDDU caller, so resetState here clears state for all of them.
            return rdduInstance
        }
    }
}
