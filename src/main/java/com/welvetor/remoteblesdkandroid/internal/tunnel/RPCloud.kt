package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.InspireDeviceType
import com.welvetor.remoteblesdkandroid.RemoteProgrammingOutcome
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.http.HttpRPCloud

/**
 * Abstraction over the cloud communication used during Remote Programming (RP) flows.
 */
internal interface RPCloud {
    /** Delegate notified when RP cloud events occur. */
    var rpCloudDelegate: RPCloudDelegate?
    /** True while an RP flow is in progress. */
    val isBusy: Boolean

    /**
     * Perform the remote programming flow for the provided device type and remote protocol version.
     *
     * @param deviceType Target device type.
     * @param remoteIBProtocolVersion Protocol version of the remote device.
     * @return Final outcome of the RP flow.
     */
    suspend fun performRemoteProgramming(
        deviceType: InspireDeviceType,
        remoteIBProtocolVersion: IBProtocolVersion
    ): RemoteProgrammingOutcome?

    companion object {
        // Set once by getInstance and reused for the life of the process; lateinit lets the check
        // below test it without a nullable type.
        @Volatile
        private lateinit var instance: RPCloud

        /**
         * Returns the default cloud implementation backed by [InspireApi.rpPeer].
         */
        fun getInstance(): RPCloud {
            // The check is repeated inside the lock, so only the first caller builds a
            // HttpRPCloud.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = HttpRPCloud(InspireApi.rpPeer)
                    }
                }
            }
            return instance
        }
    }
}
