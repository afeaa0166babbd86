package com.galrario

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.databinding.OrderDetailBinding
import app.notifications.NotificationTask
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import app.survey2.SurveyType2
import com.galrario.domain.sync.workers.notifications.NotificationsReceiver
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity
import com.galrario.features.surveyQuestionnaire.SurveyTrial
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's reminder notifications, from the alarm (or the task) that posts them to the screen a tap opens. */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()

        val app get() = RuntimeEnvironment.getApplication() as InspireApp
        val alarms get() = app.getSystemService(AlarmManager::class.java)
        val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /** The alarm the app set for NotificationsReceiver whose broadcast carries [id] as the alarm's id. */
        fun alarmFor(id: String) = shadowOf(alarms).scheduledAlarms.firstOrNull {
            it.operation != null && shadowOf(it.operation).savedIntent.getStringExtra(app.getString(R.string.extra_key)) == id
        }

        fun alarmIds() = shadowOf(alarms).scheduledAlarms.mapNotNull { it.operation }
            .map { shadowOf(it).savedIntent.let { i -> "${i.component?.shortClassName} ${i.extras?.keySet()?.associateWith { k -> i.extras?.get(k) }}" } }

        /** The screen a tap on [notification] opens: the last of the activities its content intent starts. */
        fun openedByTap(notification: android.app.Notification): Intent {
            while (shadowOf(app).nextStartedActivity != null) { /* screens started earlier */ }
            notification.contentIntent.send()
            return generateSequence { shadowOf(app).nextStartedActivity }.last()
        }
    }

    /** The screens a test opened close as it ends (their background loads would post into the next test). */
    @After
    fun closeScreens() {
        StartToMain.close()
        SleepTab.close()
    }

    @Test
    fun orderMatReminderIsPosted() {
        NotificationTask(app, NotificationsReceiver(), 1).run()

        val posted = shadowOf(notifications).getNotification(12345)
        assertEquals(app.getString(R.string.cyroren_notification_header), shadowOf(posted).contentTitle)
    }

    /** The mat's sync reminder: its tap opens the mat's details, with its name and its button within the screen. */
    @Test
    fun matSyncReminderOpensTheMatDetails() {
        SignedInPatient.openMain("mat.sync@example.com", SleepTab.matPatient())
        NotificationTask(app, NotificationsReceiver(), 2).run()
        val reminder = shadowOf(notifications).getNotification(12346)
        assertEquals(app.getString(R.string.cyroren_sync_notification_header), shadowOf(reminder).contentTitle)

        val details = SleepTab.build(DeviceDetailsActivity::class.java, openedByTap(reminder))
        val button = (details.binding as OrderDetailBinding).primaryButton
        SleepTab.frameUntil(describe = { SleepTab.shown(details).toString() }) {
            SleepTab.shown(details).contains(app.getString(R.string.cyroren_body_mat_name)) && button.isShown
        }
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        assertTrue("button at ${at[1]}, ${button.height} px high", button.height > 0 && at[1] + button.height <= details.window.decorView.height)
    }

    /**
     * A patient in an ESS clinical trial restarts the phone: the boot broadcast sets the survey reminder's alarm
     * again; when it fires, the reminder shows, and its tap opens the survey on its first question.
     */
    @Test
    fun essReminderIsSetAgainAfterRebootAndOpensTheSurvey() {
        SurveyTrial.publish(3, "ess-1", "Sitting and reading", listOf("Would never doze", "Slight chance", "Moderate chance", "High chance"))
        SignedInPatient.openMain("ess.reminder@example.com")
        val trials = app.appComponent.createGalraRioDb().clinicalTrialDao()
        idleUntil(describe = { "the app stores the trial" }) { trials.getChildTrialsByType(SurveyType2.EpworthSleepinessScale).isNotEmpty() }
        StartToMain.close()

        // A restart clears every alarm; then the system sends BOOT_COMPLETED.
        shadowOf(alarms).scheduledAlarms.mapNotNull { it.operation }.forEach { alarms.cancel(it) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val essId = app.getString(R.string.survey_notification_epworth)
        idleUntil(describe = { "alarms: ${alarmIds()}" }) { alarmFor(essId) != null }

        shadowOf(alarms).fireAlarm(alarmFor(essId)!!)
        idleUntil(describe = { "notifications: ${shadowOf(notifications).allNotifications.map { shadowOf(it).contentTitle }}" }) {
            shadowOf(notifications).getNotification(639) != null
        }
        val reminder = shadowOf(notifications).getNotification(639)
        assertEquals(app.getString(R.string.notification_time_to_take_ess_survey), shadowOf(reminder).contentTitle)

        val opened = openedByTap(reminder)
        assertEquals(ESSSurveyActivity::class.java.name, opened.component?.className)
        val survey = SleepTab.build(ESSSurveyActivity::class.java, opened)
        SleepTab.frameUntil(describe = { SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains("Sitting and reading") }
    }
}
