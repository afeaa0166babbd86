package com.galrario.features.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.databinding.BottomNavBinding
import app.databinding.CountryOfResidenceBinding
import app.databinding.LandingBinding
import app.databinding.ServiceAgreementBinding
import app.mfa.dialogs.SignInFragment
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel
import com.galrario.features.landing.LandingActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Test support: the main screen reached as the user reaches it. The launcher opens splash, which
 * asks a new user for the country of residence, then sends them to landing; there the user signs in
 * (MSAL stand-in, with the msal.* properties) or goes on as a guest, accepts the agreements splash
 * asks for, and lands on the main screen.
 */
object StartToMain {

    /** The screens the last [launch] started (splash, country, landing, sign-in, agreements, main), for [close]. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    fun open(signIn: Boolean): MainActivity {
        val main = openUntil(signIn) { it is MainActivity } as MainActivity
        idleUntil("main screen shows its tabs") { (main.binding as BottomNavBinding).bottomNavigation.menu.size() > 0 }
        return main
    }

    /**
     * As [open], up to the first screen [stop] accepts; the user gives [country] (by default the first
     * offered) and accepts the agreements splash asks for on the way. [from]: the Intent the app sent
     * to splash (as at logout) instead of the launcher's.
     */
    fun openUntil(signIn: Boolean, country: String? = null, from: Intent? = null, stop: (Activity) -> Boolean): Activity {
        var current: Activity = from?.let { start(it) } ?: launch()
        while (!stop(current)) {
            when (current) {
                is CountryOfResidenceActivity -> chooseCountry(current, country)
                is LandingActivity -> (current.binding as LandingBinding)
                    .run { if (signIn) subtitleText else titleText }.performClick()
                is SignInActivity -> (current.activeFragment as SignInFragment).binding.resendButton.performClick()
                is ServiceAgreementActivity -> {
                    val shown = current
                    idleUntil("agreement shows") { (shown.viewModel as ServiceAgreementViewModel).pendingAgreement != null }
                    (current.binding as ServiceAgreementBinding).primaryButton.performClick()
                    idleUntil("consent screen closes") { shown.isFinishing }
                    current = returnResult(shown)
                }
                is SplashActivity -> splash = current
            }
            current = next(current)
        }
        return current
    }

    /** The splash screen last opened, which opens the agreement screens for a result. */
    private lateinit var splash: Activity

    /** Hands a closed agreement screen's result to splash, which opened it for that result; returns splash. */
    fun returnResult(consent: Activity): Activity {
        shadowOf(splash).receiveResult(consent.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        return splash
    }

    /** Taps the bottom-bar item with this id, as the user does. */
    fun tapTab(main: MainActivity, id: Int) {
        (main.binding as BottomNavBinding).bottomNavigation.findViewById<android.view.View>(id).performClick()
        idleUntil("tab $id shows") { main.findFragmentByPosition(id)?.view != null }
    }

    /** The controller of [screen], one of the screens [open] started, to go through its lifecycle as the system does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controller(screen: T): ActivityController<T> = opened.first { it.get() === screen } as ActivityController<T>

    /** Opens the launcher screen (splash) as the system does; [close] closes the screens opened from there. */
    fun launch(): Activity {
        opened.clear()
        return start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
    }

    /** The screen [from] opens next (itself or through the application), started as the system starts it. */
    fun next(from: Activity): Activity {
        var next: Intent? = null
        idleUntil("stuck on ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
            next != null
        }
        return start(next!!)
    }

    /**
     * On the country of residence screen a new user meets first: picks [name] (by default the first
     * country offered) from the list the field opens and goes on.
     */
    fun chooseCountry(screen: CountryOfResidenceActivity, name: String? = null) {
        val binding = screen.binding as CountryOfResidenceBinding
        val countries = (screen.viewModel as CountryOfResidenceViewModel).countries
        // The countries have loaded when the progress bar gives way to the button.
        idleUntil("countries offered") { binding.submitButton.isShown && !binding.progressBar.isShown }
        binding.accountField.binding.input.performClick()
        idleUntil("list of countries shows") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val index = name?.let { countries.indexOf(it) } ?: 0
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idleUntil("country shown") { binding.accountField.content == countries[index] }
        binding.submitButton.performClick()
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .also { opened.add(it) }.setup().get()

    /**
     * Closes the screens [open] started, last first, as the test ends: left open, their background work
     * (content loads posted back to the main looper) laid out their lists during the next test's set-up.
     */
    fun close() {
        opened.asReversed().forEach { it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper (background work posts back to it) until [condition] holds. */
    fun idleUntil(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not in time: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
