package app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import app.ble.essSurveyIntent
import app.launch.ModelFactory
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import com.galrario.features.main.MainActivity
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import navigation.MainTab

/**
 * Builds and posts one of three notifications picked by kind: 0 is the ESS survey reminder, 1 the
 * Cyroren order prompt, and any other value the Cyroren sync prompt. Each branch posts under its
 * own fixed id, so the three never replace one another.
 */
class NotificationTask(
    val context: Context, val receiver: NotificationsReceiver,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                /*
                 * Let's create a notification.
                 * 1)  Use NotificationCompat.Builder to set up our notification.
                 * 2)  Icons for the notification.
                 * 3)  Title: What's the header?
                 * 4)  Text: What text will appear in the notification?
                 * 5)  What Intent will be fired when the user taps the notification?
                 * 6)  Set the Intent in a PendingIntent and add it to builder.
                 * 7)  Add an auto cancel flag so the notification goes away when clicked.
                 * 8)  Issue the notification.
                 */
                val resources = context.resources
                // All branches post to the channel named by default_app_id; on Android 8 and later
                // the notification is dropped unless that channel exists.
                val builder =
                    NotificationCompat.Builder(context, context.getString(R.string.default_app_id))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(com.galrario.features.R.drawable.ic_brain)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                resources,
                                com.galrario.features.R.drawable.ic_brain
                            )
                        )
                        .setStyle(
                            NotificationCompat.BigTextStyle().bigText(
                                context.getString(
                                    R.string.notification_description
                                )
                            )
                        ).setContentTitle(context.getString(R.string.notification_time_to_take_ess_survey))
                        .setContentText(context.getString(R.string.notification_description))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)

                // TaskStackBuilder gives the opened screen its back stack
                val essTaskStackBuilder = TaskStackBuilder.create(context)
                // The survey intent comes from RemoteHelpers, so its parent stack is whatever that
                // intent's activity declares; no MainActivity parent is added here, unlike the
                // other two branches.
                essTaskStackBuilder.addNextIntentWithParentStack(essSurveyIntent(context))

                // Let's create the pending intent which will fire the ESS survey
                val essPendingIntent = essTaskStackBuilder.getPendingIntent(
                    context.getString(R.string.notification_ess_request_code).toInt(),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // The request code is parsed from a string resource with toInt(), so a non-numeric
                // value there throws NumberFormatException before anything is posted.
                builder.setContentIntent(essPendingIntent)

                // And let's fire it!!!
                NotificationHelper.showNotification(context, 639, builder.build())
            }
            // Cyroren order branch: same builder setup as the survey, but the tap opens the order
            // flow on top of MainActivity.
            1 -> {
                /*
                 * Let's create a notification.
                 * 1)  Use NotificationCompat.Builder to set up our notification.
                 * 2)  Icons for the notification.
                 * 3)  Title: What's the header?
                 * 4)  Text: What text will appear in the notification?
                 * 5)  What Intent will be fired when the user taps the notification?
                 * 6)  Set the Intent in a PendingIntent and add it to builder.
                 * 7)  Add an auto cancel flag so the notification goes away when clicked.
                 * 8)  Issue the notification.
                 */
                val resources = context.resources
                val builder =
                    NotificationCompat.Builder(context, context.getString(R.string.default_app_id))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(com.galrario.features.R.drawable.ic_brain)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                resources,
                                com.galrario.features.R.drawable.ic_brain
                            )
                        )
                        .setStyle(
                            NotificationCompat.BigTextStyle().bigText(
                                context.getString(
                                    R.string.cyroren_notification_description
                                )
                            )
                        ).setContentTitle(context.getString(R.string.cyroren_notification_header))
                        .setContentText(context.getString(R.string.cyroren_notification_description))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)

                // TaskStackBuilder gives the opened screen its back stack
                val essTaskStackBuilder = TaskStackBuilder.create(context)
                // MainActivity goes first so pressing back from the order screen returns to the
                // main screen instead of leaving the app.
                essTaskStackBuilder.addParentStack(MainActivity::class.java)
                essTaskStackBuilder.addNextIntentWithParentStack(
                    Intent(context, SytaRelActivity::class.java).apply {
                        // The order screen reads these extras: start at the HOME tab, no step data
                        // yet, and mark the launch as coming from a notification.
                        putExtra("order_journey_starting_destination", MainTab.HOME)
                        // The cast to Parcelable? selects the Parcelable overload of putExtra,
                        // which a bare null could not resolve; the key is present with a null
                        // value.
                        putExtra("order_journey_step_data", null as Parcelable?)
                        putExtra("is_from_notification", true)
                    }
                )

                // Let's create the pending intent which will open the Cyroren order
                val essPendingIntent = essTaskStackBuilder.getPendingIntent(
                    12345,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Request code 12345 differs from the survey's, so FLAG_UPDATE_CURRENT only
                // replaces this branch's earlier pending intent and leaves the survey's alone.
                builder.setContentIntent(essPendingIntent)

                // And let's fire it!!!
                NotificationHelper.showNotification(
                    context,
                    12345,
                    builder.build()
                )
            }
            else -> {
                /*
                 * Let's create a notification.
                 * 1)  Use NotificationCompat.Builder to set up our notification.
                 * 2)  Icons for the notification.
                 * 3)  Title: What's the header?
                 * 4)  Text: What text will appear in the notification?
                 * 5)  What Intent will be fired when the user taps the notification?
                 * 6)  Set the Intent in a PendingIntent and add it to builder.
                 * 7)  Add an auto cancel flag so the notification goes away when clicked.
                 * 8)  Issue the notification.
                 */
                val resources = context.resources
                val builder =
                    NotificationCompat.Builder(context, context.getString(R.string.default_app_id))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(com.galrario.features.R.drawable.ic_brain)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                resources,
                                com.galrario.features.R.drawable.ic_brain
                            )
                        )
                        .setStyle(
                            NotificationCompat.BigTextStyle().bigText(
                                context.getString(
                                    R.string.cyroren_sync_notification_description
                                )
                            )
                        ).setContentTitle(context.getString(R.string.cyroren_sync_notification_header))
                        .setContentText(context.getString(R.string.cyroren_sync_notification_description))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)

                // TaskStackBuilder gives the opened screen its back stack
                val essTaskStackBuilder = TaskStackBuilder.create(context)
                // As in the order branch, MainActivity sits under the device details screen so
                // back returns to the main screen.
                essTaskStackBuilder.addParentStack(MainActivity::class.java)
                essTaskStackBuilder.addNextIntentWithParentStack(
                    ModelFactory.createDeviceDetailsIntent(context, null, false).apply {
                        // Tells the device details screen it was opened from the Cyroren sync
                        // notification.
                        putExtra("is_opened_from_cyroren_notification", true)
                    }
                )

                // Let's create the pending intent which will open the device details
                val essPendingIntent = essTaskStackBuilder.getPendingIntent(
                    12346,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Request code and notification id are both 12346, kept apart from 12345 so the
                // sync prompt and the order prompt can be shown together.
                builder.setContentIntent(essPendingIntent)

                // And let's fire it!!!
                NotificationHelper.showNotification(
                    context,
                    12346,
                    builder.build()
                )
            }
        }
    }
}
