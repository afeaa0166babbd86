package com.galrario.features.serviceAgreement

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.agreement.ConsentType
import app.agreement.FlowType
import app.auth3.AuthEvent
import app.auth3.AuthState
import app.auth3.ResultCallback
import app.auth3.UserRole
import app.databinding.ConfirmationBinding
import app.databinding.ServiceAgreementBinding
import app.model.UserState
import app.navigation.ServiceAgreementNavigation
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.confirmation.ConfirmationActivity
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.landing.LandingActivity
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import standin.backend.BackendServer

/**
 * A signed-in patient is asked for the updated terms and privacy policy and accepts them; a patient living outside
 * the US is asked for the data-use and analytics consents, and declining data use (confirmed) signs the patient out.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceAgreementActivityTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            listOf("backend.url", "msal.username", "msal.password").forEach { System.clearProperty(it) }
        }
    }

    @After
    fun closeScreens() = StartToMain.close()

    /** A patient with an account in the US signs in as the sign-in screen does it; returns the screen signed in on. */
    private fun signIn(email: String): FragmentActivity {
        server.createAccount(email, "Sleep-Well-1", JSONObject().put("countryOfResidence", "US"))
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent

        // The screen the user signs in on is the sign-in client's activity (as BaseActivity sets it).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        component.msalAuthManagerProvider.get().contextRef = java.lang.ref.WeakReference(host)
        // Sign-in as the sign-in screen does it, then the splash's agreement refresh.
        var signedIn: Boolean? = null
        component.msalAuthManagerProvider.get().signIn(UserRole.User, object : ResultCallback {
            override fun onSuccess(event: AuthEvent) { signedIn = true }
            override fun onFailure(state: AuthState) { signedIn = false }
        })
        idleUntil(describe = { "sign-in answers" }) { signedIn != null }
        assertEquals(true, signedIn)
        component.miscPrefsProvider.get().setUserState(UserState.Logged)
        val refreshed = runBlocking { component.serviceAgreementRepositoryProvider.get().refreshServiceAgreements("US", false) }
        assertTrue("latest agreements: $refreshed", refreshed is com.github.michaelbull.result.Ok)
        return host
    }

    /** From the launcher, signing in: the terms screen shows the agreements' own text; a titled paragraph opens on a tap. */
    @Test
    fun agreementShowsItsOwnText() {
        server.publish("service-agreements", JSONObject("""{"id":"tos-1","version":1.0,"type":0,"text":"<h1>Using the app</h1><p>You use the app for your own sleep therapy.</p>"}"""))
        server.publish("service-agreements", JSONObject("""{"id":"pp-1","version":1.0,"type":1,"text":"<p>We keep your sleep data private.</p>"}"""))
        SignedInPatient.publishSignUpConfiguration(server, "US" to "United States")
        server.createAccount("ana@example.com", "Sleep-Well-1", JSONObject().put("firstName", "Ana").put("lastName", "Ruiz").put("userJourney", 1))
        System.setProperty("msal.username", "ana@example.com")
        System.setProperty("msal.password", "Sleep-Well-1")
        val agreement = StartToMain.openUntil(true) { it is ServiceAgreementActivity && it.getScreenContent() == ConsentType.TosPrivacyPolicy } as ServiceAgreementActivity
        SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.shown(agreement).any { it.startsWith("We keep your sleep data private.") } }
        SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.tapText(agreement.window.decorView) { it == "Using the app" } }
        SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.shown(agreement).any { it.startsWith("You use the app for your own sleep therapy.") } }
        val shown = SleepTab.shown(agreement)
        assertTrue(shown.toString(), shown.any { it.startsWith("We keep your sleep data private.") })
    }

    @Test
    fun patientAcceptsTheTermsAndPrivacyPolicy() {
        server.publish("service-agreements", JSONObject("""{"id":"tos-1","version":1.0,"type":0}"""))
        server.publish("service-agreements", JSONObject("""{"id":"pp-1","version":1.0,"type":1}"""))
        val host = signIn("kim@example.com")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent

        ServiceAgreementNavigation(FlowType.Update, ConsentType.TosPrivacyPolicy).attachTo(host)
        val activity = Robolectric.buildActivity(ServiceAgreementActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val viewModel = activity.viewModel as ServiceAgreementViewModel
        idleUntil(describe = { "agreement shows" }) { viewModel.pendingAgreement != null }
        org.junit.Assert.assertNotNull("agreement shown", viewModel.pendingAgreement)
        (activity.binding as ServiceAgreementBinding).primaryButton.performClick()
        idleUntil(describe = { "consent screen closes" }) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val accepted = component.dispatcherProvider3.get().getUserServiceAgreements().execute().body().orEmpty().map { it.id }.toSet()
        assertEquals(setOf("tos-1", "pp-1"), accepted)
    }

    /** The agreements offered in Germany, and the account of a patient living there, who signs in with [email] next. */
    private fun accountInGermany(email: String) {
        server.publish("service-agreements", JSONObject("""{"id":"tos-1","version":1.0,"type":0}"""))
        server.publish("service-agreements", JSONObject("""{"id":"pp-1","version":1.0,"type":1}"""))
        server.publish("service-agreements", JSONObject("""{"id":"gdpr-1","version":1.0,"type":2,"country":"DE","text":"<h1>Your sleep data</h1><p>We use your sleep data to show your nights.</p>"}"""))
        server.publish("service-agreements", JSONObject("""{"id":"tracking-1","version":1.0,"type":3,"country":"DE","text":"<h1>Visits</h1><p>We count your visits to improve the app.</p>"}"""))
        SignedInPatient.publishSignUpConfiguration(server, "US" to "United States", "DE" to "Germany")
        server.createAccount(email, "Sleep-Well-1", JSONObject().put("firstName", "Ana").put("lastName", "Lima").put("userJourney", 1).put("countryOfResidence", "DE"))
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
    }

    /**
     * A patient living in Germany (the account registration makes there) signs in from the launcher, giving that
     * country first; splash asks for the terms (accepted on the way), then for the consents offered outside the US.
     */
    private fun signInInGermanyUntil(email: String, consent: ConsentType): ServiceAgreementActivity {
        accountInGermany(email)
        val screen = StartToMain.openUntil(true, "Germany") { it is ServiceAgreementActivity && it.getScreenContent() == consent } as ServiceAgreementActivity
        idleUntil(describe = { "$consent shows" }) { (screen.viewModel as ServiceAgreementViewModel).pendingAgreement != null }
        return screen
    }

    @Test
    fun patientInGermanyIsAskedForDataUseAndAnalytics() {
        // The data-use consent shows after the terms and is accepted; the analytics consent follows.
        signInInGermanyUntil("eva@example.com", ConsentType.ConsentForAnalytics)
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        val accepted = component.dispatcherProvider3.get().getUserServiceAgreements().execute().body().orEmpty().map { it.id }.toSet()
        assertEquals(setOf("tos-1", "pp-1", "gdpr-1"), accepted)
    }

    @Test
    fun patientInGermanyKeepsGermanyAsCountryOnTheMainScreen() {
        // Splash fetches the account (which names Germany) on the way to the main screen; the app keeps its country.
        accountInGermany("max@example.com")
        StartToMain.openUntil(true, "Germany") { it is com.galrario.features.main.MainActivity }
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        assertEquals("DE", component.miscPrefsProvider.get().getCountryOfResidence())
    }

    @Test
    fun decliningDataUseSignsTheUserOut() {
        val agreement = signInInGermanyUntil("lee@example.com", ConsentType.ConsentForDataUse)
        (agreement.binding as ServiceAgreementBinding).secondaryButton.performClick()

        // "Decline" opens the confirmation screen for a result.
        val confirmation = StartToMain.next(agreement) as ConfirmationActivity
        idleUntil(describe = { "confirmation heading shows" }) { (confirmation.binding as ConfirmationBinding).headingText.text.isNotEmpty() }
        val screen = confirmation.binding as ConfirmationBinding
        assertEquals(confirmation.getString(R.string.dialog_msg_confirmation_cancel), screen.headingText.text.toString())

        // The user confirms the decline; the agreement screen closes as declined, and splash signs the user out.
        screen.declineButton.performClick()
        idleUntil(describe = { "confirmation closes" }) { confirmation.isFinishing }
        shadowOf(agreement).receiveResult(confirmation.intent, shadowOf(confirmation).resultCode, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).resultCode)
        val landing = StartToMain.next(StartToMain.returnResult(agreement))
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        assertEquals(LandingActivity::class.java, landing.javaClass)
        assertEquals(UserState.NoUser, component.miscPrefsProvider.get().getUserState())
        assertTrue(component.authPrefsProvider.get().accessToken.isEmpty())
    }
}
