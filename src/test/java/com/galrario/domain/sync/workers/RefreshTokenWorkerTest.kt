package com.galrario.domain.sync.workers

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sync2.ClosedState
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.github.michaelbull.result.Err
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The access token is refreshed by the app's "refresh_token" work, and a 401 with no renewable session closes it. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * A getter, so each use reads the application Robolectric has created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as InspireApp
    private val authPrefs get() = app.appComponent.authPrefsProvider.get()
    private val http = OkHttpClient()

    /** The token as it stands once its lifetime is over (its expiry moved into the past). */
    private fun expired(token: String): String {
        // The token is taken as three dot-separated parts, and only the middle payload part is
        // decoded and edited.
        val parts = token.split(".")
        // With the clock at epoch second 1000, "exp" becomes 940.
        val payload = JSONObject(String(Base64.getDecoder().decode(parts[1]))).put("exp", Instant.now().epochSecond - 60)
        // The header and signature parts are reused unchanged, and the payload is re-encoded
        // without padding.
        return parts[0] + "." + Base64.getEncoder().withoutPadding().encodeToString(payload.toString().toByteArray()) + "." + parts[2]
    }

    private fun call(method: String, path: String, token: String): Int {
        // OkHttp refuses a POST without a body, and a GET with one, so POST gets an empty JSON
        // body and every other method gets null.
        val body = if (method == "POST") "".toRequestBody("application/json".toMediaType()) else null
        val request = Request.Builder().url(server.url() + "/v3.4.0/api/patientapp/" + path).method(method, body)
            .header("Authorization", "Bearer $token").build()
        // "use" closes the response, and only its status code is kept.
        return http.newCall(request).execute().use { it.code }
    }

    @Test
    fun dueRefreshStoresAFreshTokenAndSchedulesTheNext() {
        SignedInPatient.signIn("refresh.patient@example.com")
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() } // the interceptor takes a token and schedules its refresh
        val workManager = WorkManager.getInstance(app)
        // WorkManager stores the scheduled refresh on its own executor, a moment after the call.
        var scheduled: WorkInfo? = null
        idleUntil(describe = { "no refresh scheduled" }) {
            scheduled = workManager.getWorkInfosForUniqueWork("refresh_token").get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
            scheduled != null
        }

        val stale = expired(authPrefs.accessToken)
        authPrefs.accessToken = stale // the refresh is due when the token runs out
        // The replacement keeps the scheduled request's id but has no initial delay, so it runs as
        // soon as the network constraint is met.
        workManager.updateWork(OneTimeWorkRequestBuilder<RefreshTokenWorker>().setId(scheduled!!.id)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()).get()
        // Success shows as a newly enqueued request with a different id, which is the next refresh
        // the worker scheduled.
        idleUntil(20_000) {
            workManager.getWorkInfosForUniqueWork("refresh_token").get().any { it.id != scheduled!!.id && it.state == WorkInfo.State.ENQUEUED }
        }

        assertNotEquals(stale, authPrefs.accessToken)
        assertEquals(200, call("GET", "v2/Users/me", authPrefs.accessToken))
    }

    @Test
    fun unauthorizedWithoutARenewableSessionClosesIt() {
        SignedInPatient.signIn("revoked.patient@example.com")
        runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() }
        val token = authPrefs.accessToken
        // The revocation is sent while the token is still valid, before it is replaced with the
        // expired copy.
        assertEquals(200, call("POST", "v1/Accounts/revoke-refresh-token", token)) // the session ends elsewhere
        authPrefs.accessToken = expired(token)

        val result = runBlocking { app.appComponent.createSessionRepo().fetchAndSaveUser() } // the backend answers 401

        assertTrue(result is Err)
        // "first" suspends until the events flow emits, and the test expects that event to be a
        // ClosedState.
        val event = runBlocking { app.appComponent.alarmProvider.get().events.first() }
        assertTrue("last global event: $event", event is ClosedState)
    }
}
