package com.galrario.domain.sync.workers

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.sync2.ErrorState
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J56: a silent push's banner work, run by the app's WorkManager, stores the banner and tells the
 * screens. (No code in the tree turns a push message into this work: the messaging service's
 * message handling is missing, so the work is enqueued here with the input keys the worker reads.)
 */
@RunWith(RobolectricTestRunner::class)
class BannerSyncWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun silentPushBannerIsStored() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        SignedInPatient.signIn("push.patient@example.com")
        val request = OneTimeWorkRequestBuilder<BannerSyncWorker>().setInputData(workDataOf(
            "silentNotificationTitle" to "New sleep tips", "silentNotificationDescription" to "Read them in Resources",
            "timestamp" to "2026-12-14T08:00:00Z")).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        idleUntil { workManager.getWorkInfoById(request.id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        val banners = runBlocking { app.appComponent.appProvider.get().notifications() }
        assertEquals(listOf("New sleep tips" to "Read them in Resources"), banners.map { it.title to it.message })
        assertTrue(runBlocking { app.appComponent.alarmProvider.get().events.first() } is ErrorState)
    }
}
