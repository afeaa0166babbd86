package com.galrario

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.apisync.SyncJobType
import app.model.UserState
import com.galrario.domain.sync.workers.SyncWorker
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.galrario.features.SignedInPatient.idleUntil
import org.robolectric.annotation.Config

/** The background jobs against the backend stand-in, in the app as it starts (the reminders: ReminderNotificationTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class BackgroundJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp
    private val http = OkHttpClient()

    @After
    fun forgetRemoteSdk() = StartTestApp.forgetRemoteSdk()

    private fun signIn(email: String): String {
        StartTestApp.backend.createAccount(email, "Passw0rd!", JSONObject().put("firstName", "Ann").put("lastName", "Lee"))
        val form = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", "Passw0rd!").build()
        val reply = http.newCall(Request.Builder().url(StartTestApp.backend.url() + "/stub-identity/token").post(form).build()).execute()
        val token = JSONObject(reply.body!!.string()).getString("access_token")
        app.appComponent.authPrefsProvider.get().accessToken = token
        app.appComponent.miscPrefsProvider.get().setUserState(UserState.Logged) // as sign-in leaves it (UserStateHandler)
        return token
    }

    /**
     * Reads the user as the backend holds it, over a separate client, so the check does not depend
     * on the app's own reads.
     */
    private fun backendUser(token: String): JSONObject {
        val request = Request.Builder().url(StartTestApp.backend.url() + "/v1/api/patientapp/v2/Users/me")
            .header("Authorization", "Bearer $token").build()
        return JSONObject(http.newCall(request).execute().body!!.string())
    }

    /**
     * Lets SyncWorker run outside WorkManager's scheduling. The synchronous executor runs
     * background tasks on the calling thread, and both updater callbacks answer with an already
     * finished future.
     */
    private fun parameters(): WorkerParameters {
        val direct = SynchronousExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
    }

    /** SyncWorker hands each queued operation to the app's network pool; waits until they have run. */
    private fun awaitQueuedOperations() {
        val pool = app.appComponent.appExecutorsProvider.get().networkIO as ExecutorService
        // shutdown lets tasks already handed over finish and refuses new ones. So this waits
        // correctly only once doWork has queued everything, and the pool cannot take work later in
        // the same test.
        pool.shutdown()
        assertTrue("queued operations still running after 30 s", pool.awaitTermination(30, TimeUnit.SECONDS))
    }

    @Test
    fun syncWorkerReplaysAQueuedUserChange() {
        val token = signIn("sync@example.com")
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        val userDao = app.appComponent.createGalraRioDb().userDao()
        // The local user differs from the backend's only in its first name, so the backend showing
        // Queued proves the replay sent it.
        userDao.insert(userDao.getUser()!!.copy(firstName = "Queued"))
        val queue = app.appComponent.apiSyncOperationScheduler()
        queue.scheduleOperation(SyncJobType.UpdateUser, "")

        assertEquals(ListenableWorker.Result.success(), SyncWorker(app, parameters()).doWork())
        awaitQueuedOperations()

        assertEquals("Queued", backendUser(token).getString("firstName"))
        // A replayed operation is removed from the queue.
        assertNull(queue.getOperation(SyncJobType.UpdateUser))
    }

    @Test
    fun queuedChangeStaysQueuedWhileTheBackendFails() {
        signIn("offline@example.com")
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        val queue = app.appComponent.apiSyncOperationScheduler()
        queue.scheduleOperation(SyncJobType.UpdateUser, "")
        StartTestApp.backend.stop()
        System.clearProperty("backend.url") // the next app start starts a backend of its own

        // The result is not checked; the assertion concerns only whether the operation survives
        // the failed calls.
        SyncWorker(app, parameters()).doWork()
        awaitQueuedOperations()

        assertNotNull(queue.getOperation(SyncJobType.UpdateUser))
    }

    @Test
    fun contentRefreshChainRunsAfterSignIn() {
        signIn("content@example.com")
        runBlocking {
            app.appComponent.createSessionRepo().fetchAndSaveUser()
            app.appComponent.syncContentActionProvider.get().refresh()
        }
        // The chain is enqueued through WorkManager's own executor: it shows (and then runs) a moment later.
        val workManager = WorkManager.getInstance(app)
        var chain: List<WorkInfo> = emptyList()
        // Polls for up to 30 s. chain holds the latest read, so a timeout message shows the states
        // last seen.
        idleUntil(30_000, describe = { "content refresh chain: " + chain.map { it.state } }) {
            chain = workManager.getWorkInfosForUniqueWork("user_journey_id").get()
            chain.size == 3 && chain.all { it.state.isFinished }
        }

        assertEquals(3, chain.size)
        // distinct folds the three states to one entry, so [SUCCEEDED, SUCCEEDED, SUCCEEDED]
        // passes, while any FAILED or CANCELLED adds a second entry and fails.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), chain.map { it.state }.distinct())
    }
}
