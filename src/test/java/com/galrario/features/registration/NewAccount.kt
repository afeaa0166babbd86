package com.galrario.features.registration

import android.app.Activity
import app.createaccount.CreateAnAccountFragment
import app.databinding.AccountFormBindingBase
import app.databinding.LandingBinding
import app.phone.PhoneAuthenticationFragment
import app.phone.PhoneFlowStep
import app.signin.EmailVerificationFragment
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.common.account.VerificationCodeEditText
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity
import com.galrario.features.landing.LandingActivity
import com.galrario.features.main.StartToMain
import standin.backend.BackendServer

/**
 * Test support: a new user's way to an account, from the launcher (StartToMain.launch; StartToMain.close
 * closes the screens): the country of residence, landing's "create account", the form, the e-mail code,
 * then the phone number and its SMS code.
 */
object NewAccount {
    const val PHONE = "+15551234567"

    /** From the launcher to the e-mail code screen: [country] given first, then the form filled in and sent. */
    fun upToTheEmailCode(email: String, country: String): RegistrationActivity {
        val activity = upToTheForm(country)
        val binding = (activity.activeFragment as CreateAnAccountFragment).binding as AccountFormBindingBase
        binding.phoneField.binding.input.setText(email)
        binding.confirmPasswordField.binding.input.setText("Sleep-Well-1")
        binding.emailField.binding.input.setText("Sleep-Well-1")
        binding.cancelButton.performClick()
        idleUntil(describe = { "e-mail code screen, on ${activity.activeFragment}" }) { activity.activeFragment is EmailVerificationFragment }
        return activity
    }

    /** From the launcher to the registration form, [country] given first, once the form shows a country. */
    fun upToTheForm(country: String): RegistrationActivity {
        var current = StartToMain.launch()
        while (current !is RegistrationActivity) {
            when (current) {
                is CountryOfResidenceActivity -> StartToMain.chooseCountry(current, country)
                is LandingActivity -> (current.binding as LandingBinding).submitButton.performClick()
            }
            current = StartToMain.next(current)
        }
        val activity = current
        // The form binding's field names don't follow the fields: phoneField is the e-mail address, confirmPasswordField
        // the password, emailField its repetition, passwordField the country of residence, cancelButton "create account".
        val binding = (activity.activeFragment as CreateAnAccountFragment).binding as AccountFormBindingBase
        // The form has loaded when it shows a country of residence (the user taps "create account" after that).
        idleUntil(describe = { "country shown: ${binding.passwordField.content}" }) { binding.passwordField.content.isNotEmpty() }
        return activity
    }

    /** The e-mail code typed, then the phone number and its SMS code; the account is created. Returns the screen that follows. */
    fun enterTheCodes(server: BackendServer, activity: RegistrationActivity, email: String): Activity {
        // One digit per box, then verify.
        val emailScreen = activity.activeFragment as EmailVerificationFragment
        val boxes = emailScreen.binding.inputFieldVerifySubmit.binding.bottomTabs
        server.lastCodeSentTo(email)!!.forEachIndexed { i, digit -> (boxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        emailScreen.binding.buttonSignIn.performClick()
        idleUntil(describe = { "phone step, on ${activity.activeFragment}" }) { activity.activeFragment is PhoneAuthenticationFragment }

        val phoneScreen = activity.activeFragment as PhoneAuthenticationFragment
        phoneScreen.binding.etPhoneNumber.binding.input.setText(PHONE.substring(2))
        phoneScreen.binding.btnPrimary.performClick()
        idleUntil(describe = { "SMS code step, at ${phoneScreen.currentStep}" }) { server.lastCodeSentTo(PHONE) != null && phoneScreen.currentStep == PhoneFlowStep.VerifyPhoneNumber }
        val smsBoxes = phoneScreen.binding.verificationCodeView.binding.bottomTabs
        server.lastCodeSentTo(PHONE)!!.forEachIndexed { i, digit -> (smsBoxes.getChildAt(i) as VerificationCodeEditText).binding.editText.setText(digit.toString()) }
        phoneScreen.binding.btnPrimary.performClick()
        return StartToMain.next(activity)
    }
}
