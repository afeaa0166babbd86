/*
 * Two tests drive clinician sign-in against a backend that is started once for the class and
 * stopped after it. The first test signs in with terms not yet accepted. It waits for the
 * requirements screen to show its terms heading, accepts the terms by calling the server directly
 * with the app's own session id, then taps the sheet's close button. The second test reaches the
 * web login through the hidden options. It hands the WebView's client a redirect request and
 * checks that the token in it becomes the session id.
 */
package com.galrario.features.clinician

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import app.databinding.WebViewBindingBase
import app.mfa.dialogs.SignInFragment
import app.databinding.TosDialogBinding
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.clinician.login.ClinicianLoginActivity
import com.galrario.features.clinician.login.ClinicianLoginViewModel
import com.galrario.features.clinician.requirements.ClinicianRequirementsActivity
import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A clinician signs in from the sign-in screen ("Clinician sign in", MSAL stand-in); the terms
 * screen asks for the latest terms, which the clinician accepts on the portal, and then lets the
 * clinician on to the connection screen.
 */
@RunWith(RobolectricTestRunner::class)
class ClinicianSignInTest {
    /**
     * Both tests share one backend, so the first test creates its account under an email no other
     * test here uses.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun clinicianSignsInAndGoesOnOnceTheTermsAreAccepted() {
        // The second element is the intent the app starts after sign-in; the assertion below
        // checks it targets the requirements screen.
        val terms = ClinicianSignIn.signIn("dr.lee@example.com",
            JSONObject().put("firstName", "Dana").put("hasAcceptedLatestTermsOfService", false)).second
        assertEquals(ClinicianRequirementsActivity::class.java.name, terms.component!!.className)
        val screen = Robolectric.buildActivity(ClinicianRequirementsActivity::class.java, terms).setup().get()
        val viewModel = screen.viewModel as ClinicianRequirementsViewModel
        // The terms state arrives asynchronously, so the test waits for the view model's flag
        // before reading the sheet's views.
        idleUntil { viewModel.tosState.updateTosMessageVisibility.get() == true }
        val sheet = (screen.binding as TosDialogBinding).tosUpdateBinding
        assertEquals(View.VISIBLE, sheet.closeButton.visibility)
        // The describe lambda lists the screen's visible texts, which become the failure message
        // if the heading never appears.
        idleUntil(describe = { SignedInPatient.texts(screen).toString() }) { SignedInPatient.texts(screen).contains(screen.getString(R.string.clinician_tos_update_heading)) }

        // The clinician accepts the terms on the portal, then taps the sheet's button.
        val session = viewModel.clinicianSessionHandler.sessionId
        // The PATCH sends the app's session id as a bearer token and must return 200, so the
        // acceptance is stored on the server before the close button is tapped.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/v3.4.0/api/v1/Clinicians/me")
            .header("Authorization", "Bearer $session")
            .patch("{\"hasAcceptedLatestTermsOfService\":true}".toRequestBody("application/json".toMediaType())).build())
            .execute().use { assertEquals(200, it.code) }
        sheet.closeButton.performClick()

        // ClinicianSignIn.next waits until the requirements screen starts another activity and
        // returns that intent.
        assertEquals(ClinicianConnectionActivity::class.java.name, ClinicianSignIn.next(screen).component!!.className)
    }

    /**
     * The sign-in screen's hidden options (five taps on the logo) offer the web sign-in; its page's
     * redirect back to the app carries the token, which starts the clinician session and opens the terms.
     */
    @Test
    fun hiddenWebSignInStartsTheSessionFromItsRedirect() {
        val signIn = ClinicianSignIn.signInScreen()
        // Five taps open the hidden options dialog; the looper must be idled so the dialog is
        // showing before getLatestDialog reads it.
        repeat(5) { (signIn.activeFragment as SignInFragment).binding.logo.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val login = ClinicianSignIn.next(signIn)
        assertEquals(ClinicianLoginActivity::class.java.name, login.component!!.className)

        val screen = Robolectric.buildActivity(ClinicianLoginActivity::class.java, login).setup().get()
        val webView = (screen.binding as WebViewBindingBase).webView
        // The loaded URL is passed as the assertion message, so a failure shows the URL that was
        // actually loaded.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("/oauth2/v2.0/authorize?p=B2C_1A_SignUpOrSignInWithAadSample"))
        val redirect = object : WebResourceRequest {
            // The id_token parameter, "web-token", is the value the assertions below expect as the
            // session id.
            override fun getUrl() = Uri.parse("example.onmicrosoft.sampletenant.mobileclient://oauth/redirect?id_token=web-token")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client took the redirect itself instead of letting the WebView load it.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, redirect))

        assertEquals("web-token", (screen.viewModel as ClinicianLoginViewModel).clinicianSessionHandler.sessionId)
        assertEquals(ClinicianRequirementsActivity::class.java.name, ClinicianSignIn.next(screen).component!!.className)
    }
}
