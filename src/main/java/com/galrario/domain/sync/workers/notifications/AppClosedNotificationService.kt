package com.galrario.domain.sync.workers.notifications

import android.app.AlarmManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.ble.RemoteBleController
import com.galrario.InspireApp
import app.chart.FeatureFlags
import app.model.UserState
import app.prefs.MiscPrefs

class AppClosedNotificationService : Service() {
    lateinit var miscPrefs: MiscPrefs
    lateinit var bleRemoteHandler: RemoteBleController

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Dependencies are set before super.onCreate so they exist before onTaskRemoved can run.
     */
    override fun onCreate() {
        // Access the application component
        val appComponent = (applicationContext as InspireApp).appComponent
        miscPrefs = appComponent.dispatcherProvider.get() as MiscPrefs
        bleRemoteHandler = appComponent.contextProvider.get() as RemoteBleController
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate this service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Runs when the app task is swiped away; schedules a delayed pending intent only for a
     * logged-in or demo user with a paired remote.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // If user logged out
        if (!FeatureFlags.demoMode && miscPrefs.getUserState() != UserState.Logged){
            return
        }

        // Check if a remote device is previously paired to the app
        if (bleRemoteHandler.remoteSdk.hasPairedRemote) {

            // Schedule an alarm to trigger after a 5-second delay
            val alarms = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
            // 5000 ms, so the alarm fires about five seconds after the task is removed.
            val delay: Long = 5000
            val timeToRun = System.currentTimeMillis() + delay

            // Use setExactAndAllowWhileIdle for devices running Android 12 or higher
            // and if the app can schedule exact alarms
            // Otherwise, use setAndAllowWhileIdle
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && alarms.canScheduleExactAlarms()
            ) {
                alarms.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeToRun,
                    FeatureFlags.appLaunchNotificationIntent(applicationContext)
                )
            } else {
                alarms.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeToRun,
                    FeatureFlags.appLaunchNotificationIntent(applicationContext)
                )
            }
        }
    }

    companion object {
        const val requestCode: Int = 0
    }
}
