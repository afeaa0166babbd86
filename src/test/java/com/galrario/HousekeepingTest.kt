package com.galrario

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.model2.Asset
import app.sleep.cyroren.CyrorenSleepFragment
import app.sync2.GlobalEventTracker
import app.sync2.ToggleState
import app.util3.ValueHolder
import com.galrario.domain.sync.workers.NewDayStartedWorker
import com.galrario.features.main.StartToMain
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import app.model2.ContentEncoding
import app.model2.MediaType
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.splash.SplashActivity
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import com.galrario.features.SignedInPatient
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily log clean-up the splash screen schedules, the Sleep tab's new-day worker, and the download-complete receiver. */
@RunWith(RobolectricTestRunner::class)
class HousekeepingTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication() as InspireApp

    /** The splash screen a test opened, closed as the test ends (left open, its routing work ran into the next test). */
    private var splash: ActivityController<SplashActivity>? = null
    private var mainOpened = false

    @After
    fun forgetRemoteSdk() {
        splash?.pause()?.stop()?.destroy()
        if (mainOpened) StartToMain.close() // the screens up to the main screen, which the Sleep-tab test opened
        StartTestApp.forgetRemoteSdk()
        System.clearProperty("msal.username")
        System.clearProperty("msal.password")
    }

    @Test
    fun logFilesOlderThanAWeekAreDeleted() {
        val logDir = File(app.appComponent.exportProvider.get().getProdLogPath()).parentFile // where the app logs
        val old = File(logDir, "MobileAppLogFile_${LocalDate.now().minusDays(10)}.txt").apply { writeText("{}") }
        val recent = File(logDir, "RemoteBLESDK_${LocalDate.now().minusDays(1)}.txt").apply { writeText("{}") }

        splash = Robolectric.buildActivity(SplashActivity::class.java).setup() // schedules the daily clean-up
        idleUntil(describe = { "old log still there" }) { !old.exists() }

        assertTrue(recent.exists())
    }

    @Test
    fun finishedDownloadStoresTheAssetsLocalUri() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val assets = app.appComponent.createGalraRioDb().assetDao()
        assets.insert(Asset("a17", "https://cdn.example.com/a17.mp4", null, null, ContentEncoding.NotEncoded, MediaType.MP4))
        val downloads = app.appComponent.downloadHandlerProvider.get()
        // An older copy in the assets folder under the app's external files, where the download goes, gives way to it.
        val copy = File(app.getExternalFilesDir(null), "Northwind/assets/a17.mp4").apply { parentFile!!.mkdirs(); writeText("older copy") }
        downloads.scheduleDownload("https://cdn.example.com/a17.mp4", "a17", MediaType.MP4)
        assertFalse(copy.exists())
        val downloadId = downloads.pendingDownloads.keys.single()

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId)
            .setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()

        assertTrue(assets.getById("a17")!!.localUri.toString(), assets.getById("a17")!!.localUri!!.endsWith("/a17.mp4"))
        assertEquals(Uri.fromFile(copy).toString(), assets.getById("a17")!!.localUri)
        assertTrue(downloads.pendingDownloads.isEmpty())
    }

    @Test
    fun sleepTabSchedulesTheNewDayWorkerWhichAnnouncesTheNewDay() {
        mainOpened = true
        val main = SignedInPatient.openMain("newday@example.com", JSONObject().put("firstName", "Pat").put("lastName", "Lee").put("userJourney", 4))
        assertTrue(main.findFragmentByPosition(1) is CyrorenSleepFragment)

        // The tab enqueues the daily work as it resumes; WorkManager stores it on its own executor.
        val workManager = WorkManager.getInstance(app)
        var scheduled: WorkInfo? = null
        StartToMain.idleUntil("the new-day work is scheduled") {
            scheduled = workManager.getWorkInfosForUniqueWork("new_day_started_id").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
            scheduled != null
        }

        // The app's events as they are announced: the tracker keeps only the last, which a later one (the
        // main screen's content work still running) may replace before it is read.
        @Suppress("UNCHECKED_CAST")
        val eventState = GlobalEventTracker::class.java.getDeclaredField("eventState").apply { isAccessible = true }
            .get(app.appComponent.alarmProvider.get()) as StateFlow<ValueHolder>
        val announced = CopyOnWriteArrayList<Any?>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { eventState.collect { announced += it.value } }

        // Midnight comes: the same daily work, its wait over, runs through the app's WorkManager.
        workManager.updateWork(PeriodicWorkRequestBuilder<NewDayStartedWorker>(1, TimeUnit.DAYS).setId(scheduled!!.id).build()).get()
        StartToMain.idleUntil("the new-day event") { announced.any { it is ToggleState } }
        listening.cancel()
    }
}
