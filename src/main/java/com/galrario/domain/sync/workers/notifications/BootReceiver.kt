package com.galrario.domain.sync.workers.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ble.RemoteBleController
import com.galrario.InspireApp
import app.chart.FeatureFlags
import app.model.UserState
import app.notifications.NotificationScheduler
import app.prefs.MiscPrefs
import app.sync.scheduling.SyncScheduler

/**
 * BroadcastReceiver responsible for handling the system's boot completed event.
 * Manages the scheduling of work and notifications on boot.
 */
class BootReceiver : BroadcastReceiver() {
    lateinit var workHandler: SyncScheduler
    lateinit var alarmsScheduler: NotificationScheduler
    lateinit var miscPrefs: MiscPrefs
    lateinit var bleRemoteHandler: RemoteBleController

    /**
     * The cast throws if context is null, before the intent action is checked.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Access the application component
        val appComponent = (context?.applicationContext as InspireApp).appComponent

        workHandler = appComponent.baseProvider.get() as SyncScheduler

        alarmsScheduler = appComponent.getDatabase()

        miscPrefs = appComponent.dispatcherProvider.get() as MiscPrefs

        bleRemoteHandler = appComponent.contextProvider.get() as RemoteBleController

        // Any other action leaves the receiver with its dependencies set but doing nothing.
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {

            // Schedule sync work
            workHandler.scheduleSync()

            // Refresh scheduled notifications
            alarmsScheduler.refreshNotificationsInBackground()

            // If user logged out
            if (!FeatureFlags.demoMode && miscPrefs.getUserState() != UserState.Logged){
                return
            }

            // Check if a remote device is previously paired to the app
            if (bleRemoteHandler.remoteSdk.hasPairedRemote) {

                val requestCode = AppClosedNotificationService.requestCode

                val pendingIntent = FeatureFlags.appLaunchNotificationIntent(context)
                // The pending intent is sent at once, not after the delay used when the task is
                // removed.
                pendingIntent.send()
            }
        }
    }
}
