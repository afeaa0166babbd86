package com.galrario.features.account.userJourney

import android.content.Intent
import android.os.Looper
import app.databinding.UserJourneyBinding
import app.model.UserState
import app.screen.InspireIntent
import com.galrario.InspireApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** J07: a guest changes "my journey" from the journey section; the choice reaches the backend. */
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
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding as UserJourneyBinding
        binding.secondOption.performClick()
        binding.actionButton.performClick()

        val end = System.currentTimeMillis() + 15_000
        while (server.guestUser(prefs.clientId)?.has("userJourney") != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(InspireIntent.IWantToContactADoctor.value.toString(), server.guestUser(prefs.clientId)?.get("userJourney")?.toString())
    }
}
