package com.welvetor.remoteblesdkandroid

import android.content.Context
import com.welvetor.remoteblesdkandroid.internal.bluetooth.BleConnectionManager

/**
 * The ConnectionManager manages all BluetoothLE connections to generic devices
 * such as a Patient Remote or a Clinician Remote. It implements the following
 * functionalities:
 *
 * - Retrieve the state of Bluetooth (is it on or off?)
 * - Retrieve the paired remote
 * - Pair a new remote
 * - Cancel a pairing
 * - Unpair a remote
 * - Notify App of state changes thru a delegate
 *
 * @property osHasBondedRemote checks if there is a bonded remote on the OS side
 *
 * Note that only one remote can be bonded and connected at a time.
 */
public interface ConnectionManager {
    companion object {
        /**
         * Holds the single shared manager; set once under the lock and never replaced afterwards.
         */
        @Volatile
        private lateinit var instance: ConnectionManager

        public fun getInstance(context: Context): ConnectionManager {
            // The check is repeated inside the lock, so only the first caller builds a manager.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        // The SDK is initialised before the manager is built, and the application
                        // context is passed so no activity is held by the singleton.
                        RemoteSdk.initializeIfNeeded(context.applicationContext)
                        instance = BleConnectionManager(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }

    public val bluetoothStatus: BluetoothStatus
    public val connectionStatus: ConnectionStatus
    public var delegate: ConnectionManagerDelegate?
    public val osHasBondedRemote: Boolean

    /**
     * For accessory types that support pairing, this property indicates whether a pairing target
     * is currently available. This may be `false` in the following circumstances:
     *   - Skyway has established a permanent pairing to an Inspire remote.
     *   - Skyway has established a permanent pairing to a fake "pairing target only" accessory.
     *   - The pairing target accessory is currently busy pairing with another generator.
     */
    public val pairingTargetExists: Boolean

    /**
     * Null while no remote is paired; only one remote can be paired at a time.
     */
    public val pairedRemote: Remote?

    //Assume either paired remote not allowed or only one remote can be paired
    public fun pair()
    /**
     * The result is reported through the delegate rather than returned.
     */
    public fun unpair()
    public fun cancelPairing()
}
