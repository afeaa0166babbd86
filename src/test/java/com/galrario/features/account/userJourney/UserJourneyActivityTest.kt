package com.galrario.features.account.userJourney

import android.content.Intent
import android.view.View
import app.databinding.UserJourneyBinding
import app.list.SuccessResult
import app.model.UserState
import app.screen.InspireIntent
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.sleep.SleepTab
import com.galrario.features.splash.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** A guest changes "my journey" from the journey section; the choice reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class UserJourneyActivityTest {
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
            System.clearProperty("backend.url")
        }
    }

    @Test
    fun guestChangesTheirJourney() {
        val app = RuntimeEnvironment.getApplication() as InspireApp
        val prefs = app.appComponent.miscPrefsProvider.get()
        // Landing's "proceed" makes the user a guest.
        prefs.setUserState(UserState.GuestUser)

        // The journey section opens the screen without extras (SectionIntents).
        val activity = Robolectric.buildActivity(UserJourneyActivity::class.java, Intent(app, UserJourneyActivity::class.java)).setup().get()
        val binding = activity.binding as UserJourneyBinding
        // The options show once the stored journey has loaded (a tap before that is undone by the load).
        idleUntil(describe = { "stored journey shown" }) {
            (activity.viewModel as UserJourneyViewModel).resultData.value is SuccessResult && binding.secondGroup.visibility == View.VISIBLE
        }
        // Not a new user: neither the new user's intro nor the message asking for a choice shows; the button is under the choices.
        SleepTab.frameUntil(describe = { SignedInPatient.texts(activity).toString() }) { binding.optionGroup.bottom > 0 }
        assertFalse(SignedInPatient.texts(activity).toString(), binding.bodyText.isShown || binding.titleView.isShown || binding.captionText.isShown)
        assertTrue(binding.actionButton.top >= binding.optionGroup.bottom)
        // The close icon (the way off without saving) shows its picture.
        assertTrue(binding.iconView.isShown && binding.iconView.drawable != null && binding.iconView.width > 0)
        // The guest picks by the option's words: the one saved as "contact a doctor" says so.
        assertEquals(activity.getString(R.string.journey_option_contact_doctor), binding.secondOption.text.toString())
        binding.secondOption.performClick()
        binding.actionButton.performClick()

        idleUntil(describe = { "guest journey reaches the backend" }) { server.guestUser(prefs.clientId)?.has("userJourney") == true }
        assertEquals(InspireIntent.IWantToContactADoctor.value.toString(), server.guestUser(prefs.clientId)?.get("userJourney")?.toString())
        // The save then refreshes the content for the new journey and only after that goes on to splash
        // (which the user sees); the test ends there, not with the refresh still running into the next class.
        idleUntil(describe = { "splash opens after the save" }) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
