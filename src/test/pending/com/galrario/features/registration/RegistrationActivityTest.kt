package com.galrario.features.registration

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.createaccount.CreateAnAccountFragment
import app.databinding.AccountFormBindingBase
import app.navigation.FlagNavigation
import app.phone.PhoneAuthenticationFragment
import app.phone.PhoneFlowStep
import com.galrario.features.account.userJourney.UserJourneyActivity
import app.signin.EmailVerificationFragment
import com.galrario.features.common.account.VerificationCodeEditText
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** J05: a new user opens "create account" from landing, fills in the form, types the e-mail and SMS codes; the account is created. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("backend.url", server.url())
            val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
            server.publish("sign-up-configuration", JSONObject()
                .put("emailRegex", b64("^[^@\\s]+@[^@\\s]+\\.[a-z]+$")).put("passwordRegex", b64("^.{8,16}$"))
                .put("passwordRequirments", "8 to 16 characters")
                .put("countries", JSONArray().put(JSONObject().put("id", "1").put("name", "United States")
                    .put("alphaTwoLetterCode", "US").put("displayOrder", 1))))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty("backend.url")
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newUserCreatesAnAccount() {
        // Landing's "create account" button opens registration through FlagNavigation(true, true).
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FlagNavigation(true, true).attachTo(host)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val form = activity.activeFragment as CreateAnAccountFragment
        idleUntil { form.viewModel.uiState.countries.isNotEmpty() }
        assertTrue("countries loaded", form.viewModel.uiState.countries.isNotEmpty())

        val email = "new.user@example.com"
        // The form binding's field names don't follow the fields: phoneField is the e-mail address,
        // emailField the password, cancelButton the "create account" button.
        val binding = form.binding as AccountFormBindingBase
        binding.phoneField.binding.input.setText(email)
        binding.confirmPasswordField.binding.input.setText("Sleep-Well-1")
        binding.emailField.binding.input.setText("Sleep-Well-1")
        binding.cancelButton.performClick()
        idleUntil { activity.activeFragment is EmailVerificationFragment }

        assertTrue("e-mail code screen", activity.activeFragment is EmailVerificationFragment)
        val code = server.lastCodeSentTo(email)
        assertNotNull(code)

        // The user types the e-mail code, one digit per box, and taps verify.
        val emailScreen = activity.activeFragment as EmailVerificationFragment
        val boxes = emailScreen.binding.inputFieldVerifySubmit.binding.bottomTabs
        code!!.forEachIndexed { i, digit -> (boxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        emailScreen.binding.buttonSignIn.performClick()
        idleUntil { activity.activeFragment is PhoneAuthenticationFragment }
        assertTrue("phone step after the e-mail code", activity.activeFragment is PhoneAuthenticationFragment)

        // The phone number, then the SMS code; the account is created and the journey screen follows.
        val phoneScreen = activity.activeFragment as PhoneAuthenticationFragment
        phoneScreen.binding.etPhoneNumber.binding.input.setText("5551234567")
        phoneScreen.binding.btnPrimary.performClick()
        idleUntil { server.lastCodeSentTo("+15551234567") != null && phoneScreen.currentStep == PhoneFlowStep.VerifyPhoneNumber }
        val smsBoxes = phoneScreen.binding.verificationCodeView.binding.bottomTabs
        server.lastCodeSentTo("+15551234567")!!.forEachIndexed { i, digit -> (smsBoxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        phoneScreen.binding.btnPrimary.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UserJourneyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
