/*
 * Reads local notification settings from the backend and turns each into a daily repeating alarm
 * for the Cyroren mattress order or delivered-order reminder. When an item is out of range, it
 * cancels that reminder instead. refresh fetches the list and hands each item to
 * applyNotificationResponse, which schedules through AlarmManager using NotificationScheduler's
 * pending intents. Unless the item is already patched, it then reports the item's state back
 * through UpdateLocalNotificationStateAction.
 */
package app.sleep2

import android.app.AlarmManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.ble.RemoteHelpers
import app.ui.NetworkConnectivityHelper
import app.localnotifications.LocalNotificationRepository
import app.notifications.NotificationScheduler
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.sleep.LocalNotificationResponse
import com.galrario.data.remote.models.sleep.LocalNotificationType
import com.galrario.data.remote.models.sleep.hasAlreadyBeenPatched
import com.galrario.data.remote.models.sleep.isInRange
import timber.log.Timber
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalNotificationSyncer(
    private val updateLocalNotificationStateAction: UpdateLocalNotificationStateAction,
    private val alarmsScheduler: NotificationScheduler,
    private val localNotificationRepository: LocalNotificationRepository,
    private val deviceSettingsManager: NetworkConnectivityHelper,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<Boolean, Exception> {
        // Check if notifications setting is enabled in device settings
        val areNotificationsEnabled =
            NotificationManagerCompat.from(deviceSettingsManager.context).areNotificationsEnabled()

        // When the app's notifications are disabled at the system level, the sync ends with
        // Ok(false) before any network call, so no alarm is set or cancelled.
        if (!areNotificationsEnabled) {
            return Ok(false)
        }

        // get() turns an Err into null, so a failed fetch also returns Ok(false) rather than an
        // error.
        val localNotifications =
            localNotificationRepository.remoteSource.notificationsApi.fetchNotifications().get()
                ?: return Ok(false)

        // The Boolean each item returns is ignored. refresh reports Ok(true) once the list was
        // fetched, even if every item was skipped or its state update failed.
        localNotifications.forEach {
            applyNotificationResponse(it)
        }

        return Ok(true)
    }

    suspend fun applyNotificationResponse(notificationItem: LocalNotificationResponse): Boolean {
        // Disabled items return false without touching any existing alarm or the backend state.
        if (!notificationItem.isEnabled || notificationItem.type !in LocalNotificationType.values()) {
            return false
        }

        // An out-of-range item cancels the alarms for its type, if it is one of the two mattress
        // types. It returns true without reaching the state update below.
        if (!notificationItem.isInRange()) {
            if (!notificationItem.isInRange()) {
                when (notificationItem.type) {
                    LocalNotificationType.CyrorenMattressOrder -> alarmsScheduler.cancelOrderMatNotifications()
                    LocalNotificationType.CyrorenMattressDeliveredOrder -> alarmsScheduler.cancelConnectMatNotifications()
                    else -> {}
                }
            }
            return true
        }

        // deliveryTime must be a full HH:mm:ss string such as 21:30:00. Any other form, like
        // 21:30, makes LocalTime.parse throw DateTimeParseException, which is not caught here.
        val deliveryTime = LocalTime.parse(
            notificationItem.deliveryTime,
            DateTimeFormatter.ofPattern("HH:mm:ss")
        )

        when (notificationItem.type) {
            // The first trigger is the time nextTriggerMillis derives from the delivery hour and
            // minute, and the alarm repeats about every INTERVAL_DAY. setInexactRepeating lets the
            // system shift the exact firing time.
            LocalNotificationType.CyrorenMattressOrder -> {
                (alarmsScheduler.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    .setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        NotificationScheduler.nextTriggerMillis(
                            deliveryTime.hour,
                            deliveryTime.minute
                        ),
                        AlarmManager.INTERVAL_DAY,
                        alarmsScheduler.orderMatPendingIntent()
                    )
                // Hour and minute are printed without padding, so a delivery time of 07:05:00 is
                // logged as 7:5.
                Timber.d(
                    "Scheduled daily Order Cyroren Mat notifications with delivery time: " +
                            "${deliveryTime.hour}:${deliveryTime.minute}."
                )
            }

            LocalNotificationType.CyrorenMattressDeliveredOrder -> {
                (alarmsScheduler.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    .setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        NotificationScheduler.nextTriggerMillis(
                            deliveryTime.hour,
                            deliveryTime.minute
                        ),
                        AlarmManager.INTERVAL_DAY,
                        alarmsScheduler.connectMatPendingIntent()
                    )
                Timber.d(
                    "Scheduled daily Connect Cyroren Mat notifications with delivery time: " +
                            "${deliveryTime.hour}:${deliveryTime.minute}."
                )
            }

            else -> {}
        }

        // An already patched notification needs no state update in the BE.
        if (notificationItem.hasAlreadyBeenPatched()) {
            return true
        }

        // A successful update yields its Ok value as the item's result. An Err is logged and
        // turned into false instead of being thrown.
        @Suppress("UNCHECKED_CAST")
        val updateStateResponse = updateLocalNotificationStateAction.processAsync(notificationItem) as Result<Boolean, Exception>
        return when (updateStateResponse) {
            is Ok -> updateStateResponse.value
            is Err -> {
                Timber.e(
                    "An error occurred while updating the state of local notification in BE: ${updateStateResponse.error}"
                )
                false
            }
        }
    }
}
