package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Posts the app's local notifications, creating the notification's channel first when it is
 * missing (Android 8 and later drop notifications posted to an unknown channel).
 */
object NotificationHelper {
    fun showNotification(context: Context, id: Int, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(notification.channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    notification.channelId,
                    context.applicationInfo.loadLabel(context.packageManager),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        manager.notify(id, notification)
    }
}
