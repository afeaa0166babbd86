package app.localnotifications

import app.sleep.notifications.SleepNotificationFetcher
import app.sleep.notifications.SleepNotificationUploader

/**
 * The backend side of the local (reminder) notifications: the list the backend schedules and the
 * call that reports an applied notification's state back.
 */
class LocalNotificationRepository(val remoteSource: LocalNotificationRemoteSource)

class LocalNotificationRemoteSource(
    val notificationsApi: SleepNotificationFetcher,
    val updateBeNotificationState: SleepNotificationUploader,
)
