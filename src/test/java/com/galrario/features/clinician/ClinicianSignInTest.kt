package com.galrario.features.clinician

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.databinding.TosDialogBinding
import app.mfa.dialogs.SignInFragment
import app.navigation.SignInNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity
import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.signInFlow.SignInActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J49: a clinician signs in from the sign-in screen ("Clinician sign in", MSAL stand-in); the terms
 * screen asks for the latest terms, which the clinician accepts on the portal, and then lets the
 * clinician on to the connection screen.
 */
@RunWith(RobolectricTestRunner::class)
class ClinicianSignInTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    private fun next(activity: FragmentActivity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun clinicianSignsInAndGoesOnOnceTheTermsAreAccepted() {
        server.createAccount("dr.lee@example.com", "Sleep-Well-1",
            JSONObject().put("firstName", "Dana").put("hasAcceptedLatestTermsOfService", false))
        System.setProperty("msal.username", "dr.lee@example.com")
        System.setProperty("msal.password", "Sleep-Well-1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SignInNavigation(true).attachTo(host)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        (signIn.activeFragment as SignInFragment).binding.primaryButton.performClick()

        val terms = next(signIn)
        assertEquals(ClinicianRequirementsActivity::class.java.name, terms.component!!.className)
        val screen = Robolectric.buildActivity(ClinicianRequirementsActivity::class.java, terms).setup().get()
        val viewModel = screen.viewModel as ClinicianRequirementsViewModel
        idleUntil { viewModel.tosState.updateTosMessageVisibility.get() == true }
        val sheet = (screen.binding as TosDialogBinding).tosUpdateBinding
        assertEquals(View.VISIBLE, sheet.closeButton.visibility)

        // The clinician accepts the terms on the portal, then taps the sheet's button.
        val session = viewModel.clinicianSessionHandler.sessionId
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/v3.4.0/api/v1/Clinicians/me")
            .header("Authorization", "Bearer $session")
            .patch("{\"hasAcceptedLatestTermsOfService\":true}".toRequestBody("application/json".toMediaType())).build())
            .execute().use { assertEquals(200, it.code) }
        sheet.closeButton.performClick()

        assertEquals(ClinicianConnectionActivity::class.java.name, next(screen).component!!.className)
    }
}
