/*
 * Builds the persistent notification that ConnectedService shows in the foreground and reposts. It
 * creates the notification channel lazily the first time a builder is requested. The Stop action
 * is a PendingIntent that starts ConnectedService with its stop action, which closes the loop back
 * into onStartCommand. Each instance takes its context from ContextHolder, so it can only be
 * created after ContextHolder.hold has run.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.welvetor.remoteblesdkandroid.R

/** Builds the SDK's persistent notification and its channel. */
class NotificationsHelper {

  /**
   * This is read at construction, so creating an instance before ContextHolder.hold throws.
   */
  private val applicationContext = ContextHolder.get()

  /**
   * Also returns false when the NotificationManager is unavailable. In that case setup runs, but
   * creating the channel is skipped through the null-safe call.
   */
  private fun persistentNotificationChannelExists(): Boolean {
    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    return notificationManager?.getNotificationChannel(PERSISTENT_NOTIFICATION_CHANNEL_ID) !=
        null
  }

  /**
   * Set up the persistent notification channel if necessary and build the persistent notification
   */
  internal fun createPersistentNotificationBuilder(): NotificationCompat.Builder {
    if (!persistentNotificationChannelExists()) {
      setupPersistentNotificationChannel()
    }

    // The fixed request code together with FLAG_UPDATE_CURRENT makes every build reuse the same
    // PendingIntent slot. FLAG_IMMUTABLE stops other apps from altering the intent.
    val stopIntent =
        PendingIntent.getService(
            applicationContext,
            ConnectedService.STOP_CONNECTED_SERVICE_REQUEST_CODE,
            Intent(applicationContext, ConnectedService::class.java)
                .setAction(ConnectedService.STOP_CONNECTED_SERVICE),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // FOREGROUND_SERVICE_IMMEDIATE shows the notification right away instead of letting the system
    // delay it for a foreground service.
    return NotificationCompat.Builder(applicationContext, PERSISTENT_NOTIFICATION_CHANNEL_ID)
        .setContentTitle(applicationContext.getString(R.string.persistent_notification_title))
        .setContentText(applicationContext.getString(R.string.persistent_notification_description))
        .addAction(
            R.drawable.ic_bluetooth_connected, applicationContext.getString(R.string.stop), stopIntent)
        .setSmallIcon(R.drawable.ic_bluetooth_connected)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
  }

  /** Build the persistent notification channel used by the SDK. */
  internal fun setupPersistentNotificationChannel() {
    val name = applicationContext.getString(R.string.notification_channel_name)
    val descriptionText = applicationContext.getString(R.string.foreground_service_description)
    // Low importance means the notification makes no sound, and vibration and lights are also
    // turned off below.
    val importance = NotificationManager.IMPORTANCE_LOW

    val channel =
        NotificationChannel(PERSISTENT_NOTIFICATION_CHANNEL_ID, name, importance).apply {
          description = descriptionText
          enableVibration(false)
          enableLights(false)
        }

    val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    // Creating a channel with an id that already exists does not make a second channel.
    notificationManager?.createNotificationChannel(channel)
  }
}

private const val PERSISTENT_NOTIFICATION_CHANNEL_ID = "PERSISTENT_NOTIFICATION_CHANNEL_ID"
