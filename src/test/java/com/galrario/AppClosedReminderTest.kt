package com.galrario

import android.content.Intent
import android.content.pm.PackageManager
import com.galrario.ReminderNotificationTest.Companion.alarmFor
import com.galrario.ReminderNotificationTest.Companion.alarmIds
import com.galrario.ReminderNotificationTest.Companion.alarms
import com.galrario.ReminderNotificationTest.Companion.app
import com.galrario.ReminderNotificationTest.Companion.notifications
import com.galrario.ReminderNotificationTest.Companion.openedByTap
import com.galrario.domain.sync.workers.notifications.AppClosedNotificationService
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.splash.SplashActivity
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.standin.PhoneWithRemote

/**
 * The keep-the-app-open nudge: a class of its own, as it pairs a remote. Its own instrumented-package list
 * gives it its own sandbox: the remote SDK keeps process-wide state (as one app process does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneWithRemote::class, instrumentedPackages = ["remote.standin", "com.galrario.reminders.sandbox"])
class AppClosedReminderTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = PhoneWithRemote.startBackend()
        @AfterClass @JvmStatic fun stop() = PhoneWithRemote.stopBackend()
    }

    @After
    fun closeScreens() = StartToMain.close()

    /**
     * A signed-in patient whose remote is paired swipes the app away: five seconds later the reminder to keep the
     * app open shows, and its tap opens the app.
     */
    @Test
    fun swipingTheAppAwayWithAPairedRemoteRemindsToKeepItOpen() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        SignedInPatient.openMain("swipe.patient@example.com", JSONObject().put("firstName", "Pat").put("lastName", "Lee")
            .put("userJourney", 4).put("activeIpgRemoteType", 1))
        // The remote is paired through the app's RemoteBleController, as the pairing screen does it.
        PhoneWithRemote.pairRemote(app)

        // The splash screen started the service; the system tells it when the user swipes the app's task away.
        var started = shadowOf(app).nextStartedService
        while (started != null && started.component?.className != AppClosedNotificationService::class.java.name) {
            started = shadowOf(app).nextStartedService
        }
        val service = Robolectric.buildService(AppClosedNotificationService::class.java, started).create().startCommand(0, 1).get()
        StartToMain.close()
        service.onTaskRemoved(Intent(app, SplashActivity::class.java))

        val launchId = app.getString(R.string.app_launch_notification_id)
        val alarm = alarmFor(launchId) ?: throw AssertionError("alarms: ${alarmIds()}")
        shadowOf(alarms).fireAlarm(alarm)
        idleUntil(describe = { "notifications: ${shadowOf(notifications).allNotifications.map { shadowOf(it).contentTitle }}" }) {
            shadowOf(notifications).getNotification(640) != null
        }
        val reminder = shadowOf(notifications).getNotification(640)
        assertEquals(app.getString(R.string.finish_setup_pop_up_title), shadowOf(reminder).contentTitle)

        assertEquals(SplashActivity::class.java.name, openedByTap(reminder).component?.className)
    }
}
