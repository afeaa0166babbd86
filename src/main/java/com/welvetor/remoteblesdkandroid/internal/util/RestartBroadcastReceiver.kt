/*
 * Reacts to device reboot and app update broadcasts by storing the received context in
 * ContextHolder. If a MAC address has been saved and Bluetooth permissions are granted, it then
 * obtains the ConnectionManager instance. Any other action is only logged as an error.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.internal.extensions.hasRequiredBluetoothPermissions
import timber.log.Timber

class RestartBroadcastReceiver : BroadcastReceiver() {
    private fun startConnectedServiceIfNeeded(context: Context?) {
        // With a null context there is nothing to check, so it returns without side effects.
        val applicationContext = context?.applicationContext ?: return
        val sharedPreferences = Preferences.getInstance(applicationContext)

        if (sharedPreferences.savedMacAddress != null && applicationContext.hasRequiredBluetoothPermissions()
        ) {
            // The result is discarded; only the side effects of getInstance matter here.
            ConnectionManager.getInstance(applicationContext)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            // This runs before either branch, so the context is held before getInstance can be
            // reached.
            ContextHolder.hold(context)
        }

        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                Timber.w("Android reboot detected")
                startConnectedServiceIfNeeded(context)
            }
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Timber.w("App package was replaced")
                startConnectedServiceIfNeeded(context)
            }
            else ->
                Timber.e("Unexpected Intent action received: " + intent?.action)
        }
    }
}
