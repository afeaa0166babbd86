package com.galrario

import android.app.NotificationManager
import android.content.Context
import app.notifications.NotificationTask
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J57: the daily "order your mat" reminder is posted as the alarm's task builds it; needs no app component. */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationTest {
    @Test
    fun orderMatReminderIsPosted() {
        val app = RuntimeEnvironment.getApplication()
        NotificationTask(app, NotificationsReceiver(), 1).run()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(12345)
        assertEquals(app.getString(R.string.cyroren_notification_header), shadowOf(posted).contentTitle)
    }
}
