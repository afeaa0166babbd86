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
        private lateinit var instance: RPCloud

        /**
         * Returns the default cloud implementation backed by [InspireApi.rpPeer].
         */
        fun getInstance(): RPCloud {
            // The check runs outside the lock, so two threads can both see it unset and each build
            // a HttpRPCloud; the later assignment wins.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    // The lock guards only the assignment, not the earlier check, so it does not
                    // stop a second construction.
                    instance = HttpRPCloud(InspireApi.rpPeer)
                }
            }
            // Callers on different threads may briefly hold different instances if both
            // constructed one.
            return instance
        }
    }
}
