package app.remote

import app.apisync.ApiSyncOperationRecord
import app.apisync.SyncJobType
import app.apisync.SyncStatus
import app.module.ServiceAgreementSyncAction
import com.github.michaelbull.result.Ok
import org.robolectric.RuntimeEnvironment
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import app.json.enums.Country
import app.model.UserState
import app.ui.JwtToken
import app.util.base64Decode
import com.galrario.data.remote.models.user.ServiceAgreementRequest
import com.galrario.data.remote.services.adapters.DateAdapter
import com.galrario.data.remote.services.adapters.DateTimeAdapter
import com.galrario.data.remote.services.adapters.LocalTimeAdapter
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.exception.MsalException
import com.squareup.moshi.Moshi
import com.github.michaelbull.result.get
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.standin.StandInKeyStore
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.backend.BackendServer

/**
 * A patient signs in (sign-in stand-in), reads the latest service agreements and accepts
 * one through the app's Retrofit service over OkHttp against the backend stand-in; the signed-in
 * user is fetched and stored through the component's UserRepository.
 */
@RunWith(RobolectricTestRunner::class)
class InspireApiBackendTest {
    companion object {
        private lateinit var server: BackendServer

        /** Started before the app (Robolectric creates it for each test), so the app's services use it. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty("backend.url")
        }
    }

    @After
    fun signedOut() = listOf("msal.username", "msal.password").forEach { System.clearProperty(it) }

    private fun createAccount(email: String, profile: JSONObject): String {
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
        return server.createAccount(email, "Sleep-Well-1", profile)
    }

    private fun service(token: String?): InspireApi2 {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder().client(client)
            .baseUrl(System.getProperty("backend.url") + "/v3.4.0/api/patientapp/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).add(DateTimeAdapter()).add(LocalTimeAdapter()).add(DateAdapter()).build()))
            .build().create(InspireApi2::class.java)
    }

    private fun signIn(): String {
        var token: String? = null
        var error: MsalException? = null
        PublicClientApplication.createSingleAccountPublicClientApplication(RuntimeEnvironment.getApplication(), 0)
            .signIn(SignInParameters.builder().withScopes(listOf("read")).withCallback(object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) { token = authenticationResult.accessToken }
                override fun onError(exception: MsalException) { error = exception }
                override fun onCancel() {}
            }).build())
        SignedInPatient.idleUntil(describe = { "sign-in did not finish" }) { token != null || error != null }
        return token ?: throw error!!
    }

    @Test
    fun signedInPatientAcceptsTheLatestServiceAgreement() = runBlocking {
        val userId = createAccount("pat@example.com", JSONObject().put("firstName", "Pat"))
        server.publish("service-agreements", JSONObject("""{"id":"tos-1","version":1.0,"type":"TermsOfService","language":"EN"}"""))
        server.publish("service-agreements", JSONObject("""{"id":"tos-2","version":2.0,"type":"TermsOfService","language":"EN"}"""))
        server.publish("service-agreements", JSONObject("""{"id":"pp-1","version":1.0,"type":"PrivacyPolicy","language":"EN"}"""))

        val token = signIn()
        val parts = token.split(".")
        val jwt = JwtToken(JSONObject(parts[0].base64Decode), JSONObject(parts[1].base64Decode), JSONObject("{}"))
        assertEquals(userId, jwt.payload.getString("oid"))
        assertTrue(jwt.payload.getString("exp").toLong() * 1000 > System.currentTimeMillis())

        assertEquals(401, service(null).getUser().code())

        val latest = service(token).getLatestServiceAgreements().body()!!
        assertEquals(setOf("tos-2", "pp-1"), latest.map { it.id }.toSet())

        val accepted = service(token).acceptServiceAgreement(ServiceAgreementRequest("tos-2", "2026-12-14")).execute()
        assertTrue(accepted.isSuccessful)

        val user = service(token).getUser().body()
        assertNotNull(user)
        assertEquals("pat@example.com", user!!.email)
        assertEquals("tos-2", user.userServiceAgreement?.id)
        assertEquals(2.0, user.userServiceAgreement?.version)
    }

    @Test
    fun queuedAcceptanceIsSentWithTheAgreementIdTheQueueCarries() = runBlocking {
        createAccount("lee@example.com", JSONObject().put("firstName", "Lee"))
        server.publish("service-agreements", JSONObject("""{"id":"tos-2","version":2.0,"type":"TermsOfService","language":"EN"}"""))
        val token = signIn()

        // The record as the sync worker hands it on: its own id, the agreement id as its data.
        val queued = ApiSyncOperationRecord("op-1", SyncJobType.SendTermsAcceptance, SyncStatus.Pending, 0L, "tos-2")
        assertEquals(Ok(true), ServiceAgreementSyncAction(service(token)).map(queued))
        assertEquals("tos-2", service(token).getUser().body()!!.userServiceAgreement?.id)
    }

    /**
     * After sign-in the app's UserRepository (from the component, over its OkHttp client with
     * the auth token and language interceptors) fetches the user and stores it; a user without a
     * sleep goal is stored too, and a goal set later is picked up on the next fetch.
     */
    @Test
    @Config(application = ComponentOnlyApp::class)
    fun signedInUserIsFetchedAndStoredByTheComponentsRepository() = runBlocking {
        val userId = createAccount("sam@example.com",
            JSONObject().put("firstName", "Sam").put("birthDate", "1970-05-17").put("countryOfResidence", "AT"))
        signIn()
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        component.miscPrefsProvider.get().setUserState(UserState.Logged)
        val repository = component.createSessionRepo()
        val userDao = component.createGalraRioDb().userDao()

        assertEquals("Sam", repository.fetchAndSaveUser().get()?.firstName)
        val stored = userDao.getUser()!!
        assertEquals(userId, stored.id)
        assertEquals(LocalDate.of(1970, 5, 17), stored.dateOfBirth)
        assertEquals(Country.Austria, stored.countryOfResidence)
        assertNull(stored.timeOfDay)
        assertEquals("AT", component.miscPrefsProvider.get().getCountryOfResidence())
        assertEquals("en-US;q=1.0", server.lastRequestHeader("Accept-Language"))

        server.addUserData(userId, "sleep-goal", JSONObject().put("id", "current").put("duration", "07:30:00"))
        repository.fetchAndSaveUser()
        assertEquals(LocalTime.of(7, 30), userDao.getUser()!!.timeOfDay)
    }
}

/**
 * The app with its component (built with the app) but without its start-up, which the start-up tests
 * run: the start-up makes process-wide singletons (the BLE SDK keeps the first application's context)
 * that other tests in this JVM make afresh. The stand-in key store backs the encrypted "auth"
 * preferences; WorkManager, which the app initialises once per process, is dropped as in StartTestApp.
 */
class ComponentOnlyApp : InspireApp() {
    override fun onCreate() {
        StandInKeyStore.install()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }
}
