package com.galrario.features.clinician

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.mfa.dialogs.SignInFragment
import app.navigation.SignInNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.signInFlow.SignInActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test support: a clinician account signed in through the sign-in screen's "Clinician sign in". */
object ClinicianSignIn {
    /** Creates the clinician, taps "Clinician sign in" and returns the screen the app opens next. */
    fun signIn(email: String, profile: JSONObject): Pair<String, Intent> {
        val id = server.createAccount(email, "Sleep-Well-1", profile)
        System.setProperty("msal.username", email)
        System.setProperty("msal.password", "Sleep-Well-1")
        val signIn = signInScreen()
        (signIn.activeFragment as SignInFragment).binding.primaryButton.performClick()
        return id to next(signIn)
    }

    /** The sign-in screen, as the landing screen opens it. */
    fun signInScreen(): SignInActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SignInNavigation(true).attachTo(host)
        return Robolectric.buildActivity(SignInActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    fun next(activity: FragmentActivity): Intent {
        var next: Intent? = null
        idleUntil(describe = { "a screen started from ${activity.javaClass.simpleName}: ${SignedInPatient.texts(activity)}" }) {
            shadowOf(activity).nextStartedActivity?.also { next = it } != null
        }
        return next!!
    }
}
