/*
 * Checks two receivers the app registers. A remote battery-critical broadcast must leave a user
 * event in the database. A connectivity broadcast after an offline spell must send a queued user
 * update to the backend. One backend serves the whole class. After each test, the splash a test
 * opened is destroyed and the remote SDK's static singletons are dropped, so the next test's
 * application builds them afresh.
 */
package com.galrario

import android.content.Intent
import android.net.ConnectivityManager
import androidx.work.WorkManager
import app.apisync.SyncJobType
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.splash.SplashActivity
import com.welvetor.remoteblesdkandroid.RemoteSdk
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The receivers the app registers react to the remote's battery broadcast and to the connection coming back. */
@RunWith(RobolectricTestRunner::class)
class SystemEventsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Read on each use, because Robolectric makes a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp

    /** The splash screen a test opened, closed as the test ends (left open, its routing work ran into the next test). */
    private var opened: ActivityController<SplashActivity>? = null

    @After
    fun forgetRemoteSdk() {
        // Only the reconnect test opens the splash; for the other test the safe calls make this a
        // no-op.
        opened?.pause()?.stop()?.destroy()
        StartTestApp.forgetRemoteSdk()
    }

    @Test
    fun remoteBatteryCriticalBecomesAUserEvent() {
        // Sent as the remote SDK sends it when the remote reports a critically low battery.
        app.sendBroadcast(Intent(RemoteSdk.REMOTE_BATTERY_CRITICAL_BROADCAST_ACTION).setPackage(app.packageName))
        // Runs the receiver's work posted to the main looper before the database is read.
        shadowOf(app.mainLooper).idle()

        assertNotNull(app.appComponent.createGalraRioDb().userEventDao().getByUserEventId("remote_batter_low_id"))
    }

    @Test
    fun changeMadeOfflineIsSentWhenTheConnectionComesBack() {
        SignedInPatient.signIn("reconnect.patient@example.com")
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        WorkManager.getInstance(app).cancelUniqueWork("sync_id") // the 20-minute sync is not due: only the receiver sends
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { opened = it }.setup().get() // registers the network receiver
        // Either the application or the splash starting a screen shows the splash has done its
        // routing.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null || shadowOf(splash).peekNextStartedActivity() != null }
        val network = app.appComponent.appExecutorsProvider.get().networkIO as ThreadPoolExecutor
        // The network executor must also be idle, so that nothing the splash started is still in
        // flight when the connection is cut below.
        idleUntil(20_000, describe = { "the splash's network work goes on" }) { network.activeCount == 0 && network.queue.isEmpty() }

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Kept so the same capabilities can be restored at the reconnect.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Capabilities without the internet capability make the network look offline. The
        // broadcast makes the receiver re-read them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(app.mainLooper).idle()
        // The default is true, so this passes only if the receiver wrote false.
        assertFalse(app.appComponent.miscPrefsProvider.get().getActivePrefs().getBoolean("InternetConnection", true))

        val userDao = app.appComponent.createGalraRioDb().userDao()
        userDao.insert(userDao.getUser()!!.copy(firstName = "Offline")) // changed while offline and queued
        val queue = app.appComponent.apiSyncOperationScheduler()
        // Queued by hand, as a change made while offline would be.
        queue.scheduleOperation(SyncJobType.UpdateUser, "")

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val miscPrefs = app.appComponent.miscPrefsProvider.get()
        // Sending removes the operation from the queue. On a 30 s timeout, the message gives the
        // operation's status and the user state.
        idleUntil(30_000, describe = { "still queued: ${queue.getOperation(SyncJobType.UpdateUser)?.apiSyncOperationStatus}, user ${miscPrefs.getUserState()}" }) {
            queue.getOperation(SyncJobType.UpdateUser) == null
        }

        // Reads the user back from the backend with the app's own access token. This proves the
        // change arrived, not merely that it left the queue.
        val me = Request.Builder().url(SignedInPatient.server.url() + "/v3.4.0/api/patientapp/v2/Users/me")
            .header("Authorization", "Bearer " + app.appComponent.authPrefsProvider.get().accessToken).build()
        assertEquals("Offline", JSONObject(OkHttpClient().newCall(me).execute().body!!.string()).getString("firstName"))
    }
}
