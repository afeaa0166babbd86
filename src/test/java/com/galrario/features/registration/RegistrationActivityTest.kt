package com.galrario.features.registration

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import app.createaccount.CreateAnAccountFragment
import app.databinding.AccountFormBindingBase
import app.databinding.LandingBinding
import app.phone.PhoneAuthenticationFragment
import app.phone.PhoneFlowStep
import com.galrario.features.account.userJourney.UserJourneyActivity
import app.signin.EmailVerificationFragment
import com.galrario.features.base.UrlDispatcherActivity
import com.galrario.features.common.account.VerificationCodeEditText
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.landing.LandingActivity
import com.galrario.features.splash.SplashActivity
import com.galrario.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.BackendServer

/**
 * J05: a new user opens "create account" from landing (the launcher's first screen), fills in the form (a missing or
 * malformed e-mail address shows its error), types the e-mail and SMS codes; the account is
 * created. J01 (open the app from a link): the link in the code e-mail, opened while the code screen waits, submits the code.
 */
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

    /** From the launcher (a new user gets landing) and landing's "create account" to the registration form, once it shows the country. */
    private fun openTheForm(): ActivityController<RegistrationActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        var next: Intent? = null
        idleUntil(describe = { "landing opens" }) { (shadowOf(splash).nextStartedActivity ?: shadowOf(splash.application).nextStartedActivity)?.also { next = it } != null }
        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        (landing.binding as LandingBinding).submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(landing).nextStartedActivity).setup()
        val binding = (controller.get().activeFragment as CreateAnAccountFragment).binding as AccountFormBindingBase
        // The form has loaded when it shows the country of residence (the user taps "create account" after that).
        idleUntil(describe = { "country shown: ${binding.passwordField.content}" }) { binding.passwordField.content == "United States" }
        return controller
    }

    /** From landing's "create account" to the e-mail code screen: the form, once it shows the country, filled in and sent. */
    private fun registerUpToTheEmailCode(email: String): ActivityController<RegistrationActivity> {
        val controller = openTheForm()
        val activity = controller.get()
        val form = activity.activeFragment as CreateAnAccountFragment
        // The form binding's field names don't follow the fields: phoneField is the e-mail address, confirmPasswordField
        // the password, emailField its repetition, passwordField the country of residence, cancelButton "create account".
        val binding = form.binding as AccountFormBindingBase
        assertEquals("country of residence shown", "United States", binding.passwordField.content)

        binding.phoneField.binding.input.setText(email)
        binding.confirmPasswordField.binding.input.setText("Sleep-Well-1")
        binding.emailField.binding.input.setText("Sleep-Well-1")
        binding.cancelButton.performClick()
        idleUntil(describe = { "e-mail code screen, on ${activity.activeFragment}" }) { activity.activeFragment is EmailVerificationFragment }
        assertTrue("e-mail code screen", activity.activeFragment is EmailVerificationFragment)
        return controller
    }

    /** "Create account" with no e-mail address, then with a malformed one: the e-mail field shows each error. */
    @Test
    fun emptyAndMalformedEmailShowTheirErrors() {
        val activity = openTheForm().get()
        val binding = (activity.activeFragment as CreateAnAccountFragment).binding as AccountFormBindingBase
        val error = binding.phoneField.binding.valueLabel
        binding.cancelButton.performClick()
        idleUntil(describe = { "empty e-mail: '${error.text}'" }) { error.isShown && error.text.toString() == activity.getString(R.string.account_field_edit_text_text_9) }

        binding.phoneField.binding.input.setText("not-an-email")
        binding.cancelButton.performClick()
        idleUntil(describe = { "malformed e-mail: '${error.text}'" }) { error.isShown && error.text.toString() == activity.getString(R.string.account_field_edit_text_text_4) }
    }

    @Test
    fun newUserCreatesAnAccount() {
        val email = "new.user@example.com"
        val activity = registerUpToTheEmailCode(email).get()
        val code = server.lastCodeSentTo(email)
        assertNotNull(code)

        // The user types the e-mail code, one digit per box, and taps verify.
        val emailScreen = activity.activeFragment as EmailVerificationFragment
        val boxes = emailScreen.binding.inputFieldVerifySubmit.binding.bottomTabs
        code!!.forEachIndexed { i, digit -> (boxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        emailScreen.binding.buttonSignIn.performClick()
        idleUntil(describe = { "phone step, on ${activity.activeFragment}" }) { activity.activeFragment is PhoneAuthenticationFragment }
        assertTrue("phone step after the e-mail code", activity.activeFragment is PhoneAuthenticationFragment)

        // The phone number, then the SMS code; the account is created and the journey screen follows.
        val phoneScreen = activity.activeFragment as PhoneAuthenticationFragment
        phoneScreen.binding.etPhoneNumber.binding.input.setText("5551234567")
        phoneScreen.binding.btnPrimary.performClick()
        idleUntil(describe = { "SMS code step, at ${phoneScreen.currentStep}" }) { server.lastCodeSentTo("+15551234567") != null && phoneScreen.currentStep == PhoneFlowStep.VerifyPhoneNumber }
        val smsBoxes = phoneScreen.binding.verificationCodeView.binding.bottomTabs
        server.lastCodeSentTo("+15551234567")!!.forEachIndexed { i, digit -> (smsBoxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        phoneScreen.binding.btnPrimary.performClick()
        idleUntil(describe = { "next screen after the SMS code" }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UserJourneyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun linkInTheCodeEmailSubmitsTheCode() {
        val email = "link.user@example.com"
        val registration = registerUpToTheEmailCode(email)

        // The user opens the link in the e-mail; the system hands it to the activity whose intent filter takes it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://appapi.company.example/verify-email?code=" + server.lastCodeSentTo(email)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(UrlDispatcherActivity::class.java.name, target?.name)
        val dispatcher = Robolectric.buildActivity(UrlDispatcherActivity::class.java, Intent(link).setClassName(app, target!!.name)).setup().get()
        assertTrue(dispatcher.isFinishing)

        // It hands the link to registration, which is on top and takes it through onNewIntent.
        val handedOn = shadowOf(dispatcher).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, handedOn.component?.className)
        registration.newIntent(handedOn)
        idleUntil(describe = { "phone step after the link, on ${registration.get().activeFragment}" }) { registration.get().activeFragment is PhoneAuthenticationFragment }
        assertTrue("phone step after the e-mail link", registration.get().activeFragment is PhoneAuthenticationFragment)
    }
}
