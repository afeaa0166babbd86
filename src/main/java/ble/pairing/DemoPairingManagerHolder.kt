/*
 * Lazily builds one shared DemoPairingManager and returns it as a PairingManager.
 */
package ble.pairing

import android.content.Context
import remote.PairingManager

object DemoPairingManagerHolder {

    private lateinit var instance: DemoPairingManager

    fun getInstance(context: Context): PairingManager {
        if (!::instance.isInitialized) {
            synchronized(this) {
                // Re-checked under the lock so racing first callers create only one instance.
                if (!::instance.isInitialized) {
                    instance = DemoPairingManager(context)
                }
            }
        }
        return instance
    }
}
