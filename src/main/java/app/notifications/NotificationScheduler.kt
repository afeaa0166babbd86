/*
 * Schedules and cancels alarm broadcasts to NotificationsReceiver. A PendingIntent is matched by
 * its request code and its intent's target, but not by its extras. The cancel methods work because
 * connectMatPendingIntent and orderMatPendingIntent rebuild the same intents with fixed request
 * codes. Survey reminders use a numeric string resource both as the extra and, parsed, as the
 * request code, so each id gets its own alarm. settings and appExecutors are field-injected and
 * must be set before refreshNotificationsInBackground runs.
 */
package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import app.clinicaltrial.ClinicalTrialRepository
import app.sync.scheduling.DispatchRunnable
import app.ui.AppExecutors
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class NotificationScheduler(val context: Context) {

    @Inject
    lateinit var settings: ClinicalTrialRepository

    @Inject
    lateinit var appExecutors: AppExecutors

    fun cancelConnectMatNotifications() {
        // With as? and ?., the cancel is skipped when no AlarmManager is returned.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmManager?.cancel(connectMatPendingIntent())
        Timber.d("Cancelled the daily Connect Cyroren Mat notifications.")
    }

    fun cancelOrderMatNotifications() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(orderMatPendingIntent())
        Timber.d("Cancelled the daily Order Cyroren Mat notifications.")
    }

    fun connectMatPendingIntent(): PendingIntent {
        val connectMatReceiverIntent = Intent(context, NotificationsReceiver::class.java)
        connectMatReceiverIntent.putExtra(
            context.getString(R.string.notification_id),
            "12346"
        )

        // FLAG_UPDATE_CURRENT swaps in the new extras when a matching PendingIntent already
        // exists. From API 31 a mutability flag such as FLAG_IMMUTABLE must be given.
        return PendingIntent.getBroadcast(
            context,
            12346,
            connectMatReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun orderMatPendingIntent(): PendingIntent {
        val connectOrderReceiverIntent = Intent(context, NotificationsReceiver::class.java)
        connectOrderReceiverIntent.putExtra(
            context.getString(R.string.notification_id),
            "12345"
        )
        return PendingIntent.getBroadcast(
            context,
            12345,
            connectOrderReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun scheduleSurveyNotification(notificationIdResId: Int, hour: Int, minute: Int) {
        // toInt throws NumberFormatException if the resource string is not a plain integer.
        val notificationId = context.getString(notificationIdResId).toInt()
        val requestCode = notificationId
        val reminderReceiverIntent = Intent(context, NotificationsReceiver::class.java)
        reminderReceiverIntent.putExtra(
            context.getString(R.string.notification_id),
            context.getString(notificationIdResId)
        )
        val sdk = Build.VERSION.SDK_INT
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            reminderReceiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var nextAlarmTriggerTimeMs = nextTriggerMillis(hour, minute)
        // canScheduleExactAlarms only exists from API 31, so the SDK check must come first.
        // Without that permission, an inexact while-idle alarm is set, and the system may delay
        // it.
        if (sdk >= 31 && alarmManager.canScheduleExactAlarms()) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager, AlarmManager.RTC_WAKEUP, nextAlarmTriggerTimeMs, pendingIntent
            )
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                nextAlarmTriggerTimeMs,
                pendingIntent
            )
        }
        Timber.d("Scheduled a Survey Notification for ${Date(nextAlarmTriggerTimeMs)} in millis $nextAlarmTriggerTimeMs")
    }

    fun refreshNotificationsInBackground() {
        // lateinit throws if appExecutors was never injected.
        appExecutors.networkIO.execute(
            DispatchRunnable(
                this,
                2
            )
        )
    }
    companion object {
        /**
         * Returns local-time epoch millis for today at hour:minute:00.000, or the same time
         * tomorrow if that has already passed. For example, at 14:30 a call with 9 and 0 gives
         * tomorrow 09:00, while 15 and 0 gives today 15:00.
         */
        fun nextTriggerMillis(hour: Int, minute: Int): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (calendar.time.before(Date(System.currentTimeMillis()))) {
                calendar.add(Calendar.DATE, 1)
            }
            return calendar.timeInMillis
        }
    }
}
