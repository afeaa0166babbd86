package com.galrario.domain.sync.workers

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.sync2.ErrorState
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J56: a signed-in start registers the device for push, and a silent push's banner work, run by
 * the app's WorkManager, stores the banner and tells the screens. (No code in the tree turns a push
 * message into that work: the messaging service's message handling is missing, so the work is
 * enqueued here with the input keys the worker reads.)
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The splash screen a test opened, closed as the test ends (left open, its routing work ran into the next test). */
    private var splash: ActivityController<SplashActivity>? = null

    @After
    fun noPushToken() {
        splash?.pause()?.stop()?.destroy()
        System.clearProperty("fcm.token")
    }

    @Test
    fun signedInStartRegistersTheDeviceForPush() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        System.setProperty("fcm.token", "fcm-registration-token-1")
        SignedInPatient.signIn("device.patient@example.com")
        val miscPrefs = app.appComponent.miscPrefsProvider.get()

        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil(describe = { "no device id stored" }) { miscPrefs.devicePushNotificationId.isNotEmpty() }

        // The backend holds the device under the id the app stored: the app can unregister it by that id.
        val unregister = Request.Builder().delete()
            .url(SignedInPatient.server.url() + "/v3.4.0/api/patientapp/v1/Devices/" + miscPrefs.devicePushNotificationId)
            .header("Authorization", "Bearer " + app.appComponent.authPrefsProvider.get().accessToken).build()
        assertEquals(200, OkHttpClient().newCall(unregister).execute().use { it.code })
    }

    @Test
    fun silentPushBannerIsStored() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        SignedInPatient.signIn("push.patient@example.com")
        val request = OneTimeWorkRequestBuilder<BannerSyncWorker>().setInputData(workDataOf(
            "silentNotificationTitle" to "New sleep tips", "silentNotificationDescription" to "Read them in Resources",
            "timestamp" to "2026-12-14T08:00:00Z")).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get() // stored, so that its state can be read
        idleUntil { workManager.getWorkInfoById(request.id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        val banners = runBlocking { app.appComponent.appProvider.get().notifications() }
        assertEquals(listOf("New sleep tips" to "Read them in Resources"), banners.map { it.title to it.message })
        assertTrue(runBlocking { app.appComponent.alarmProvider.get().events.first() } is ErrorState)
    }
}
