/*
 * A foreground service that keeps the SDK's process active while a device connection runs. The
 * companion's start asks the system to launch it and sets a process-wide isRunning flag.
 * onStartCommand then stores the context in ContextHolder and promotes the service to the
 * foreground with the persistent notification. That notification's Stop action sends an intent
 * carrying STOP_CONNECTED_SERVICE back into onStartCommand, which calls stop. updateNotification
 * reposts the notification under the same id, but only while isRunning is set.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import timber.log.Timber

/** Implementation of the Sdk->Service->OS for full SDK control during async activities. */
class ConnectedService : Service() {

  /**
   * Returning null means the service cannot be bound and can only be started.
   */
  override fun onBind(intent: Intent?): IBinder? = null

  override fun onDestroy() {
    super.onDestroy()
    Timber.w("onDestroy(): ConnectedService")
  }

  /**
   * After a sticky restart the intent is null, so its action is null and the else branch puts the
   * service back in the foreground.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int =
    if (intent?.action == STOP_CONNECTED_SERVICE) {
      // Goes through the companion's stop, so isRunning is cleared as well as the service being
      // stopped.
      stop(this)
      START_NOT_STICKY
    } else {
      Timber.w("Starting ConnectedService")
      // This must come before NotificationsHelper is constructed, because that class reads
      // ContextHolder.get() in its initializer and the lateinit property would throw if it were
      // unset.
      ContextHolder.hold(this)
      startForeground(
          APP_PERSISTENT_NOTIFICATION_ID,
          NotificationsHelper().createPersistentNotificationBuilder().build(),
          ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)

      // START_STICKY asks the system to recreate the service after it is killed.
      START_STICKY
    }

  companion object {
    const val APP_PERSISTENT_NOTIFICATION_ID = 100
    /**
     * This flag changes only in start and stop, so it follows those calls rather than the
     * service's real lifecycle.
     */
    private var isRunning = false
    /**
     * Request code for the Stop action's PendingIntent built in NotificationsHelper.
     */
    const val STOP_CONNECTED_SERVICE_REQUEST_CODE = 95
    const val STOP_CONNECTED_SERVICE =
        "com.welvetor.remoteblesdkandroid.internal.util.StopConnectedService"

    /**
     * Repeated calls while the flag is set only log a warning, so the service is never started
     * twice.
     */
    internal fun start(context: Context) {
      if (isRunning) {
        Timber.w("Cannot start ConnectedService: already running")
        return
      }

      val appContext = context.applicationContext
      appContext.startForegroundService(Intent(appContext, ConnectedService::class.java))
      // The flag is set as soon as the start is requested, before onStartCommand has run.
      isRunning = true
    }

    internal fun stop(context: Context) {
      Timber.w("Stopping ConnectedService")
      val appContext = context.applicationContext
      appContext.stopService(Intent(appContext, ConnectedService::class.java))
      isRunning = false
    }

    /**
     * The whole notification is rebuilt from NotificationsHelper. The given text appears only in
     * the expanded BigTextStyle, and the collapsed content text stays the resource string.
     */
    internal fun updateNotification(text: String) {
      if (!isRunning) {
        Timber.e("Cannot update notification text, service not running")
        return
      }

      val notificationManager =
          ContextHolder.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      val notification =
          NotificationsHelper()
              .createPersistentNotificationBuilder()
              .setStyle(NotificationCompat.BigTextStyle().bigText(text))
              .build()
      // Reusing the startForeground id replaces the visible foreground notification instead of
      // adding a second one.
      notificationManager.notify(APP_PERSISTENT_NOTIFICATION_ID, notification)
    }
  }
}
