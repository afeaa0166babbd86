/*
 * Provides the process-wide SDK entry point. getInstance lazily builds one RemoteBleSdk from the
 * application context under a double-checked lock, then logs its build, version and the API
 * endpoints in use. Before that construction it runs initializeIfNeeded. The first call to
 * initializeIfNeeded stores the application context, registers the Bouncy Castle provider and sets
 * up the persistent notification channel. Implementations expose the build, the version and the
 * pairing state, and accept access token updates.
 */
package com.welvetor.remoteblesdkandroid

import android.content.Context
import com.welvetor.remoteblesdkandroid.internal.RemoteBleSdk
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApiConstants
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.NotificationsHelper
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLoggerImpl
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

public interface RemoteSdk {
    public companion object {
        /**
         * Volatile makes the assignment visible to threads that read instance in the unlocked
         * first check.
         */
        @Volatile
        private lateinit var instance: RemoteSdk
        /**
         * Flips from false to true on the first initializeIfNeeded call and is never reset, so
         * later calls skip all setup.
         */
        private var isInitialized = AtomicBoolean(false)

        public const val IMPLANT_BATTERY_LOW_BROADCAST_ACTION: String =
            "com.welvetor.remoteblesdkandroid.IMPLANT_BATTERY_LOW"

        public const val REMOTE_BATTERY_CRITICAL_BROADCAST_ACTION: String =
            "com.welvetor.remoteblesdkandroid.REMOTE_BATTERY_CRITICAL"

        /**
         *  Creates the RemoteSdk singleton instance.
         */
        public fun getInstance(context: Context): RemoteSdk {
            if (!::instance.isInitialized) {
                // Two threads can both pass the first check, so the instance is checked again
                // inside the lock. Only the first of them builds and assigns the
                // RemoteBleSdk.
                synchronized(this) {
                    if (!::instance.isInitialized) {
                    // One-time setup runs before RemoteBleSdk is constructed, so the held context,
                    // crypto provider and notification channel are in place before its constructor
                    // starts.
                    initializeIfNeeded(context.applicationContext)
                    instance =
                        RemoteBleSdk(context = context.applicationContext).also {
                            ProductionLoggerImpl.log("BLE SDK initialized")
                            ProductionLoggerImpl.log("BLE SDK Build: ${it.sdkBuild}")
                            ProductionLoggerImpl.log("BLE SDK Version: ${it.sdkVersion}")
                            ProductionLoggerImpl.log("Build Configuration: prodMdds, release")
                            InspireApiConstants.also { constants ->
                                Timber.i("""
                                Using the following Inspire API service endpoints:
                                Remote Device Provisioning: ${constants.rdpsBaseUrl}
                                Remote Device Data Upload: ${constants.rdduBaseUrl}
                                Remote Programming: ${constants.rpBaseUrl}
                            """.trimIndent())
                            }
                        }
                    }
                }
            }

            // Once assigned, instance is never replaced, so every caller gets the same object and
            // any Context passed on a later call is ignored.
            return instance
        }

        /**
         * getInstance calls this while already holding the same companion lock; the lock is
         * reentrant, so the call does not block.
         */
        @Synchronized
        internal fun initializeIfNeeded(context: Context) {
            if (isInitialized.compareAndSet(false, true)) {
                val appCtx = context.applicationContext
                // Holds the application context rather than the caller's, so a passed Activity is
                // not retained here.
                ContextHolder.hold(appCtx)
                CryptoUtilsImpl.addBouncyCastleProvider()

                NotificationsHelper().setupPersistentNotificationChannel()
                Timber.w("RemoteSdk initialized")
            }
        }
    }

    /**
     * @return the SDK's build (e.g. git sha)
     */
    public val sdkBuild: String

    /**
     * @return the SDK's version (e.g. 1.0.0)
     */
    public val sdkVersion: String

    /**
     * @return `true` if a remote is paired via bonding (bluetooth) with the smartphone.
     */
    public val hasPairedRemote: Boolean

    /**
     * Updates access token used to make network requests.
     */
    public fun updateAccessToken(token: String?)
}
