package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseGeneric
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.http.HttpRdduCloud
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences

/**
 * Abstraction over the cloud communication used during RDDU data upload flows.
 */
internal interface RdduCloud {
    /** Delegate notified when RDDU cloud events occur. */
    var rdduCloudDelegate: RdduCloudDelegate?

    /**
     * Begin cloud-driven data upload.
     * @param remoteIBProtocolVersion Protocol version advertised by the remote device.
     */
    fun startDataUpload(remoteIBProtocolVersion: IBProtocolVersion)
    /** Abort an in-progress data upload. */
    fun abortDataUpload()
    /** Forward a remote tunnel transfer response to the cloud. */
    fun sendTunnelTransferFromRemote(remoteResponse: IBResponseGeneric)
    /** Notify the cloud that the remote connection has been lost. */
    fun indicateRemoteConnectionLost()

    companion object {
        // Holds one shared client per process; the default implementation needs an app context
        // through ContextHolder, so that must be set before first use.
        @Volatile
        private lateinit var instance: RdduCloud

        /**
         * Returns the default cloud implementation backed by [InspireApi.dataUploadPeer].
         */
        fun getInstance(): RdduCloud {
            // The check is repeated inside the lock, so only the first caller constructs a
            // HttpRdduCloud.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    // Preferences is read here, so the context from ContextHolder must be
                    // available on the first call.
                    if (!::instance.isInitialized) {
                        instance = HttpRdduCloud(InspireApi.dataUploadPeer, Preferences.getInstance(ContextHolder.get()))
                    }
                }
            }
            // Always returns the one instance assigned under the lock.
            return instance
        }
    }
}
