package com.galrario.features.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.databinding.BottomNavBinding
import app.databinding.LandingBinding
import app.databinding.ServiceAgreementBinding
import app.mfa.dialogs.SignInFragment
import com.galrario.features.landing.LandingActivity
import com.galrario.features.serviceAgreement.ServiceAgreementActivity
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test support: the main screen reached as the user reaches it. The launcher opens splash, which
 * sends a new user to landing; there the user signs in (MSAL stand-in, with the msal.* properties)
 * or goes on as a guest, accepts the agreements splash asks for, and lands on the main screen.
 */
object StartToMain {

    /** The screens the last [open] started (splash, landing, sign-in, agreements, main), for [close]. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** [onAgreement] sees each agreement screen as it shows, before the user accepts it. */
    @JvmOverloads fun open(signIn: Boolean, onAgreement: (ServiceAgreementActivity) -> Unit = {}): MainActivity {
        opened.clear()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var current: Activity = start(launcher)
        var splash = current
        while (current !is MainActivity) {
            when (current) {
                is LandingActivity -> (current.binding as LandingBinding)
                    .run { if (signIn) subtitleText else titleText }.performClick()
                is SignInActivity -> (current.activeFragment as SignInFragment).binding.resendButton.performClick()
                is ServiceAgreementActivity -> {
                    val shown = current
                    idleUntil("agreement shows") { (shown.viewModel as ServiceAgreementViewModel).pendingAgreement != null }
                    onAgreement(shown)
                    (current.binding as ServiceAgreementBinding).primaryButton.performClick()
                    val consent = current
                    idleUntil("consent screen closes") { consent.isFinishing }
                    // The result goes back to splash, which opened the screen for it.
                    shadowOf(splash).receiveResult(consent.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
                    current = splash
                }
                is SplashActivity -> splash = current
            }
            val from = current
            var next: Intent? = null
            idleUntil("stuck on ${from.javaClass.simpleName}") {
                next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
                next != null
            }
            current = start(next!!)
        }
        val main = current
        idleUntil("main screen shows its tabs") { (main.binding as BottomNavBinding).bottomNavigation.menu.size() > 0 }
        return main
    }

    /** Taps the bottom-bar item with this id, as the user does. */
    fun tapTab(main: MainActivity, id: Int) {
        (main.binding as BottomNavBinding).bottomNavigation.findViewById<android.view.View>(id).performClick()
        idleUntil("tab $id shows") { main.findFragmentByPosition(id)?.view != null }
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
