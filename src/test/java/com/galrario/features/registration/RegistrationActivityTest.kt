package com.galrario.features.registration

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import app.createaccount.CreateAnAccountFragment
import app.databinding.AccountFormBindingBase
import app.json.enums.Country
import app.model.UserState
import app.phone.PhoneAuthenticationFragment
import app.signin.EmailVerificationFragment
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.base.UrlDispatcherActivity
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel
import com.galrario.features.main.StartToMain
import com.galrario.features.splash.SplashActivity
import org.json.JSONObject
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog

/**
 * A new user gives the country of residence, opens "create account" from landing, fills in the form,
 * types the e-mail and SMS codes; the account is created in that country and the user is signed in with it.
 * A missing or malformed e-mail address shows its error on the form.
 * Countries that fail to load are loaded again by "Retry" on the error dialog.
 * Opening the app from a link: the link in the code e-mail, opened while the code screen waits, submits the code.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            SignedInPatient.startBackend()
            SignedInPatient.publishSignUpConfiguration(SignedInPatient.server, "US" to "United States", "DE" to "Germany")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = SignedInPatient.stopBackend()
    }

    @After
    fun closeScreens() = StartToMain.close()

    @Test
    fun newUserCreatesAnAccount() {
        val email = "new.user@example.com"
        val registration = NewAccount.upToTheEmailCode(email, "Germany")

        // The account is created and the journey screen follows, the new user signed in.
        val next = NewAccount.enterTheCodes(SignedInPatient.server, registration, email)
        assertEquals(UserJourneyActivity::class.java, next.javaClass)
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        assertEquals(UserState.Logged, component.miscPrefsProvider.get().getUserState())
        // The app's own call for the signed-in user answers with the new account, in the country given first.
        val user = component.dispatcherProvider3.get().getUserCall().execute().body()!!
        assertEquals(email, user.email)
        assertEquals(Country.Germany, user.countryOfResidence)
    }

    /** "Create account" with no e-mail address, then with a malformed one: the e-mail field shows each error. */
    @Test
    fun emptyAndMalformedEmailShowTheirErrors() {
        val activity = NewAccount.upToTheForm("United States")
        val binding = (activity.activeFragment as CreateAnAccountFragment).binding as AccountFormBindingBase
        val error = binding.phoneField.binding.valueLabel
        binding.cancelButton.performClick()
        idleUntil(describe = { "empty e-mail: '${error.text}'" }) { error.isShown && error.text.toString() == activity.getString(R.string.account_field_edit_text_text_9) }

        binding.phoneField.binding.input.setText("not-an-email")
        binding.cancelButton.performClick()
        idleUntil(describe = { "malformed e-mail: '${error.text}'" }) { error.isShown && error.text.toString() == activity.getString(R.string.account_field_edit_text_text_4) }
    }

    /** The sign-up configuration fails to load once: "Retry" on the error dialog loads the countries, and the chosen one takes the user on. */
    @Test
    fun retryAfterAFailedCountryLoadOffersTheCountries() {
        SignedInPatient.server.publish("sign-up-configuration", JSONObject().put("id", "sign-up"))
        val screen = StartToMain.openUntil(signIn = false) { it is CountryOfResidenceActivity } as CountryOfResidenceActivity
        val countries = (screen.viewModel as CountryOfResidenceViewModel).countries
        idleUntil(describe = { "error dialog" }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        SignedInPatient.publishSignUpConfiguration(SignedInPatient.server, "US" to "United States", "DE" to "Germany")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(describe = { "countries after retry, screen finishing: ${screen.isFinishing}" }) { !screen.isFinishing && countries.isNotEmpty() }
        StartToMain.chooseCountry(screen, "Germany")
        assertEquals(SplashActivity::class.java, StartToMain.next(screen).javaClass)
    }

    @Test
    fun linkInTheCodeEmailSubmitsTheCode() {
        val email = "link.user@example.com"
        val registration = NewAccount.upToTheEmailCode(email, "United States")

        // The user opens the link in the e-mail; the system hands it to the activity whose intent filter takes it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://appapi.company.example/verify-email?code=" + SignedInPatient.server.lastCodeSentTo(email)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val target = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(UrlDispatcherActivity::class.java.name, target?.name)
        val dispatcher = Robolectric.buildActivity(UrlDispatcherActivity::class.java, Intent(link).setClassName(app, target!!.name)).setup().get()
        assertTrue(dispatcher.isFinishing)

        // It hands the link to registration, which is on top and takes it through onNewIntent.
        val handedOn = shadowOf(dispatcher).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, handedOn.component?.className)
        // A link with no code in it fills no box: the code screen stays and asks for the code.
        val codeView = (registration.activeFragment as EmailVerificationFragment).binding.inputFieldVerifySubmit
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(registration, Intent(handedOn).setData(Uri.parse("https://appapi.company.example/verify-email")))
        idleUntil(describe = { "code asked for, on ${registration.activeFragment}" }) { codeView.binding.leftButton.text.toString() == registration.getString(R.string.error_verification_code_min_length) }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(registration, handedOn)
        idleUntil(describe = { "phone step after the link, on ${registration.activeFragment}" }) { registration.activeFragment is PhoneAuthenticationFragment }
        assertTrue("phone step after the e-mail link", registration.activeFragment is PhoneAuthenticationFragment)
    }
}
