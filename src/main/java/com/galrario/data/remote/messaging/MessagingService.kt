package com.galrario.data.remote.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.norvivia.ProductionLogger2
import app.prefs.MiscPrefs
import app.push.DeviceTokenSender
import app.sleep2.LocalNotificationSyncer
import app.sync.scheduling.SyncScheduler
import dagger.android.AndroidInjection
import device.DeviceBatteryStore

/**
 * Push messaging service; MessagingServiceInjector fills its dependencies when it is created.
 */
class MessagingService : Service() {
    lateinit var productionLogger: ProductionLogger2
    lateinit var sendAction: DeviceTokenSender
    lateinit var workHandler: SyncScheduler
    lateinit var updateDeviceStatusAction: DeviceBatteryStore
    lateinit var workerSettings: LocalNotificationSyncer
    lateinit var miscPrefs: MiscPrefs

    /** The local notification syncer, as ServiceStopper runs it before stopping. */
    val scheduleLocalNotificationsAction: LocalNotificationSyncer
        get() = workerSettings

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
