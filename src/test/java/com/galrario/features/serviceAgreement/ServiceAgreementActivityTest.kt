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
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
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

/** J08: a signed-in patient is asked for the updated terms and privacy policy and accepts them; declining data use asks for confirmation. */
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
        server.createAccount("ana@example.com", "Sleep-Well-1", JSONObject().put("firstName", "Ana").put("lastName", "Ruiz").put("userJourney", 1))
        System.setProperty("msal.username", "ana@example.com")
        System.setProperty("msal.password", "Sleep-Well-1")
        var shown = emptyList<String>()
        try {
            StartToMain.open(true) { agreement ->
                if (agreement.getScreenContent() != ConsentType.TosPrivacyPolicy) return@open
                SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.shown(agreement).any { it.startsWith("We keep your sleep data private.") } }
                SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.tapText(agreement.window.decorView) { it == "Using the app" } }
                SleepTab.frameUntil({ SleepTab.shown(agreement).toString() }) { SleepTab.shown(agreement).any { it.startsWith("You use the app for your own sleep therapy.") } }
                shown = SleepTab.shown(agreement)
            }
        } finally {
            StartToMain.close()
        }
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

    @Test
    fun decliningDataUseAsksForConfirmationFirst() {
        server.publish("service-agreements", JSONObject("""{"id":"gdpr-1","version":1.0,"type":2,"content":"We use your sleep data."}"""))
        val host = signIn("lee@example.com")

        // The splash opens a pending data-use consent as the next agreement (registration flow, request 242).
        ServiceAgreementNavigation(FlowType.Registration, ConsentType.ConsentForDataUse).attachTo(host)
        val agreement = Robolectric.buildActivity(ServiceAgreementActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil(describe = { "data-use agreement shows" }) { (agreement.viewModel as ServiceAgreementViewModel).pendingAgreement != null }
        (agreement.binding as ServiceAgreementBinding).secondaryButton.performClick()

        // "Decline" opens the confirmation screen for a result.
        val request = shadowOf(agreement).nextStartedActivityForResult
        assertEquals(ConfirmationActivity::class.java.name, request.intent.component?.className)
        assertEquals(250, request.requestCode)
        val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, request.intent).setup().get()
        idleUntil(describe = { "confirmation heading shows" }) { (confirmation.binding as ConfirmationBinding).headingText.text.isNotEmpty() }
        val screen = confirmation.binding as ConfirmationBinding
        assertEquals(confirmation.getString(R.string.dialog_msg_confirmation_cancel), screen.headingText.text.toString())
        assertTrue(screen.headingText.isShown)

        // The user confirms the decline; the agreement screen closes as declined.
        screen.declineButton.performClick()
        idleUntil(describe = { "confirmation closes" }) { confirmation.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).resultCode)
        shadowOf(agreement).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(agreement.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(agreement).resultCode)
    }
}
