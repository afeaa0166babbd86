package com.galrario

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import app.model2.Asset
import app.model2.ContentEncoding
import app.model2.MediaType
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.splash.SplashActivity
import java.io.File
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J60: the daily log clean-up the splash screen schedules, and the download-complete receiver. */
@RunWith(RobolectricTestRunner::class)
class HousekeepingTest {
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp

    @After
    fun forgetRemoteSdk() = StartTestApp.forgetRemoteSdk()

    @Test
    fun logFilesOlderThanAWeekAreDeleted() {
        val logDir = File(app.appComponent.exportProvider.get().getProdLogPath()).parentFile // where the app logs
        val old = File(logDir, "MobileAppLogFile_${LocalDate.now().minusDays(10)}.txt").apply { writeText("{}") }
        val recent = File(logDir, "RemoteBLESDK_${LocalDate.now().minusDays(1)}.txt").apply { writeText("{}") }

        Robolectric.buildActivity(SplashActivity::class.java).setup() // schedules the daily clean-up
        idleUntil(describe = { "old log still there" }) { !old.exists() }

        assertTrue(recent.exists())
    }

    @Test
    fun finishedDownloadStoresTheAssetsLocalUri() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val assets = app.appComponent.createGalraRioDb().assetDao()
        assets.insert(Asset("a17", "https://cdn.example.com/a17.mp4", null, null, ContentEncoding.NotEncoded, MediaType.MP4))
        val downloads = app.appComponent.downloadHandlerProvider.get()
        downloads.scheduleDownload("https://cdn.example.com/a17.mp4", "a17", MediaType.MP4)
        val downloadId = downloads.pendingDownloads.keys.single()

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId)
            .setPackage(app.packageName))
        shadowOf(app.mainLooper).idle()

        assertTrue(assets.getById("a17")!!.localUri.toString(), assets.getById("a17")!!.localUri!!.endsWith("/a17.mp4"))
        assertTrue(downloads.pendingDownloads.isEmpty())
    }
}
