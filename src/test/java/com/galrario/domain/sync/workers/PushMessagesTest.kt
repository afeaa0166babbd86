/*
 * Drives the app's push handling against the test backend. A signed-in start must register a
 * device, and a new token must reach the stored device. Data messages of type banner, userEvents
 * and localNotifications must lead to the in-app banner, the alert screen, and a reminder whose
 * tap opens the order screen. Messages pass through FcmBroadcastProcessor, and the
 * MessagingService it starts is built and started by hand. Every screen and service a test makes
 * is kept and destroyed after it, and the token property is cleared.
 */
package com.galrario.domain.sync.workers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.work.WorkManager
import app.databinding.SytaRelBinding
import app.banners.BannersDialogFragment
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.data.remote.messaging.MessagingService
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.main.MainActivity
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity
import com.galrario.features.splash.SplashActivity
import com.galrario.features.userEvent.UserEventActivity
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * A signed-in start registers the device for push; push messages, handed to the app's messaging
 * service as the push library hands them (FcmBroadcastProcessor starts the service the manifest declares
 * for com.google.firebase.MESSAGING_EVENT), start the work their "type" names.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    /**
     * One backend for the class, started before the first test and stopped after the last.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The splash screen a test opened, closed as the test ends (left open, its routing work ran into the next test). */
    private var splash: ActivityController<SplashActivity>? = null
    /**
     * Screens built directly with Robolectric and destroyed in close; main goes through
     * StartToMain instead.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Filled by deliver and destroyed after each test.
     */
    private val services = mutableListOf<ServiceController<MessagingService>>()
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp
    /**
     * Set by openMain and again when the banner test reopens the app.
     */
    private lateinit var main: MainActivity

    @After
    fun close() {
        // Only the registration test opens the splash; elsewhere this is a no-op.
        splash?.pause()?.stop()?.destroy()
        opened.forEach { it.pause().stop().destroy() }
        StartToMain.close()
        services.forEach { it.destroy() }
        // The property is JVM-wide, so clearing it keeps the token out of later tests.
        System.clearProperty("fcm.token")
    }

    @Test
    fun signedInStartRegistersTheDeviceForPush() {
        // Set before the splash starts, since the start-up registration runs from there.
        System.setProperty("fcm.token", "fcm-registration-token-1")
        SignedInPatient.signIn("device.patient@example.com")
        val miscPrefs = app.appComponent.miscPrefsProvider.get()

        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // An empty id means registration has not stored the backend's device id yet.
        idleUntil(describe = { "no device id stored" }) { miscPrefs.devicePushNotificationId.isNotEmpty() }

        // The backend holds the device under the id the app stored: the app can unregister it by that id.
        val unregister = Request.Builder().delete()
            .url(SignedInPatient.server.url() + "/v3.4.0/api/patientapp/v1/Devices/" + miscPrefs.devicePushNotificationId)
            .header("Authorization", "Bearer " + app.appComponent.authPrefsProvider.get().accessToken).build()
        // A 200 for a delete by that id shows the backend holds the device under the id the app
        // stored.
        assertEquals(200, OkHttpClient().newCall(unregister).execute().use { it.code })
    }

    @Test
    fun newTokenReachesTheBackend() {
        // The returned user id is used to read the backend's device document below.
        val userId = openMain("token.patient@example.com")
        val miscPrefs = app.appComponent.miscPrefsProvider.get()

        // Goes through deliver like any push message, so the service receives it the way the push
        // library hands it over.
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-registration-token-2"))
        // Polls the device stored under the app's device id until its token is the new one.
        idleUntil(describe = { "device " + server.userDocument(userId, "devices", miscPrefs.devicePushNotificationId) }) {
            server.userDocument(userId, "devices", miscPrefs.devicePushNotificationId)?.optString("token") == "fcm-registration-token-2"
        }
    }

    @Test
    fun bannerPushShowsInTheInAppMessages() {
        openMain("push.patient@example.com")

        // The texts are looked for on screen later; the type picks the banner work.
        push("type" to "banner", "silentNotificationTitle" to "New sleep tips",
            "silentNotificationDescription" to "Read them in Resources", "timestamp" to "2026-12-14T08:00:00Z")
        val work = WorkManager.getInstance(app)
        // Tagged by the worker's class name. The list must be non-empty, so passing also proves
        // the work was enqueued, and every request must be finished.
        idleUntil(describe = { "banner work" }) {
            work.getWorkInfosByTag(BannerSyncWorker::class.java.name).get().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } }
        }

        // The next time the user opens the app, the in-app messages show the banner.
        StartToMain.close()
        // Closing and reopening main stands for the user's next visit, when the in-app messages
        // show.
        main = StartToMain.open(true)
        idleUntil(describe = { "in-app messages: " + main.supportFragmentManager.fragments }) {
            // Until the fragment is added its view is null, no texts match, and the poll goes on.
            val messages = (main.supportFragmentManager.findFragmentByTag("BannersDialogFragment") as? BannersDialogFragment)?.view
            // Both the title and the description must be found as text inside the dialog's view.
            listOf("New sleep tips", "Read them in Resources").all { text ->
                ArrayList<View>().also { messages?.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
            }
        }
    }

    @Test
    fun userEventsPushOpensTheAlertScreen() {
        val userId = openMain("event.push.patient@example.com")
        // The push only names a type, so the app must fetch this event from the backend.
        server.addUserData(userId, "user-events", JSONObject().put("id", "e1").put("eventType", 0))

        push("type" to "userEvents")
        var next: Intent? = null
        // The started intent is kept so the alert screen can be built from it with its extras.
        idleUntil(describe = { "no screen opened" }) { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(UserEventActivity::class.java.name, next!!.component?.className)
        val alert = Robolectric.buildActivity(UserEventActivity::class.java, next).also { opened += it }.setup().get()
        val title = app.getString(R.string.common_label_generator_reprogrammed)
        // Polled, because the alert fills its texts only after loading the event.
        idleUntil(describe = { "" + SignedInPatient.texts(alert) }) { SignedInPatient.texts(alert).contains(title) }
    }

    @Test
    fun localNotificationsPushSetsTheMatReminders() {
        val userId = openMain("reminder.patient@example.com")
        // As with events, the push carries no data; the app fetches this notification.
        server.addUserData(userId, "local-notifications", JSONObject().put("id", "n1").put("type", 1)
            .put("isEnabled", true).put("deliveryTime", "20:30:00"))

        push("type" to "localNotifications")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        idleUntil(describe = { "alarms: " + alarms.scheduledAlarms }) {
            // The same number, 12345, is the alarm's request code and, below, the notification id.
            alarms.scheduledAlarms.any { shadowOf(it.operation).requestCode == 12345 }
        }

        // The alarm goes off: its notification shows, and a tap opens the mat order.
        alarms.fireAlarm(alarms.scheduledAlarms.first { shadowOf(it.operation).requestCode == 12345 })
        // Firing the alarm sends its PendingIntent; the reminder notification must then appear
        // under that id.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil(describe = { "no reminder shown" }) { notifications.getNotification(12345) != null }
        val reminder = notifications.getNotification(12345)
        assertEquals(app.getString(R.string.cyroren_notification_header), shadowOf(reminder).contentTitle)
        // Sending the content intent stands for the user's tap.
        reminder.contentIntent.send()
        var tapped: Intent? = null
        idleUntil(describe = { "the tap opens no screen" }) {
            // Drains started activities in order until the order screen. Others started before it
            // are discarded, and the poll goes on while none matches.
            tapped = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SytaRelActivity::class.java.name }
            tapped != null
        }

        // The order screen shows its words, and its button lies within the screen.
        val order = Robolectric.buildActivity(SytaRelActivity::class.java, tapped).also { opened += it }.setup().get()
        val accept = (order.binding as SytaRelBinding).acceptButton
        idleUntil(describe = { "order screen: " + SignedInPatient.texts(order) }) {
            SignedInPatient.texts(order).containsAll(listOf(app.getString(R.string.syta_rel_title), app.getString(R.string.syta_rel_accept)))
        }
        // at[1] is the button's top in the window, and its bottom must not pass the decor view.
        // For example, top 1700 and height 120 give 1820, which fails against a decor height of
        // 1800.
        val at = IntArray(2).also { accept.getLocationInWindow(it) }
        assertTrue("order button at ${at[1]}, ${accept.height} px high", accept.height > 0 && at[1] + accept.height <= order.window.decorView.height)
    }

    /** Signs the patient in and opens the app from the launcher (accepting the agreements); returns the user id. */
    private fun openMain(email: String): String {
        // Two agreements with their own ids and types, which the start accepts on the way to main.
        server.publish("service-agreements", JSONObject().put("id", "tos-1").put("version", 1.0).put("type", 0))
        server.publish("service-agreements", JSONObject().put("id", "pp-1").put("version", 1.0).put("type", 1))
        val profile = JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 1)
        // The screen is opened after the sign-in, but the sign-in's user id is what is returned.
        return SignedInPatient.signIn(email, profile).also { main = StartToMain.open(true) }
    }

    /** A data message from the push servers, with the given data. */
    private fun push(vararg data: Pair<String, String>) = deliver(
        RemoteMessage.Builder("galrario@fcm.googleapis.com").setMessageId(UUID.randomUUID().toString()).setData(mapOf(*data))
            .build().toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))

    /**
     * Hands [intent] on as the push library's receiver does: FcmBroadcastProcessor starts the service that
     * handles com.google.firebase.MESSAGING_EVENT (a high-priority message is started, not bound), and the
     * system creates and starts it.
     */
    private fun deliver(intent: Intent) {
        // process returns a Task that completes once the library has asked for the service to be
        // started.
        val handed = FcmBroadcastProcessor(app).process(intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        idleUntil(describe = { "the push library does not start the service" }) { handed.isComplete }
        // Takes started services in order until the messaging-event one; first throws if the
        // sequence ends without it.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.google.firebase.MESSAGING_EVENT" }
        assertEquals(MessagingService::class.java.name, start.component?.className)
        // Flags 0 and start id 1, as for a first system start. The controller is kept so close can
        // destroy it.
        services += Robolectric.buildService(MessagingService::class.java, start).create().startCommand(0, 1)
    }
}
