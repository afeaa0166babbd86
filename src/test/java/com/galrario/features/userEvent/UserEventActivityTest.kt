package com.galrario.features.userEvent

import androidx.fragment.app.FragmentActivity
import app.databinding.UserEventBinding
import app.navigation.NavigationAction2
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import org.json.JSONObject
import org.junit.After
import com.galrario.features.sleep.SleepTab
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A downloaded "generator reprogram required" event opens as the app navigates to it; Continue marks it seen on the backend. */
@RunWith(RobolectricTestRunner::class)
class UserEventActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun eventIsShownAndMarkedSeen() {
        val userId = SignedInPatient.signIn("event.patient@example.com")
        server.addUserData(userId, "user-events", JSONObject().put("id", "e1").put("eventType", 0))
        val app = RuntimeEnvironment.getApplication() as InspireApp
        app.appComponent.downloadUserEventsActionProvider.get().fetchUserEvents()

        val host = SleepTab.build(FragmentActivity::class.java)
        NavigationAction2("e1", 10).attachTo(host)
        val activity = SleepTab.build(UserEventActivity::class.java, shadowOf(host).nextStartedActivity)
        val title = app.getString(R.string.common_label_generator_reprogrammed)
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).contains(title) }

        (activity.binding as UserEventBinding).actionButton.performClick()
        // Read through the stand-in (under its lock), as its HTTP thread writes the event.
        idleUntil(describe = { "event " + server.userDocument(userId, "user-events", "e1") }) { server.userDocument(userId, "user-events", "e1")?.optBoolean("isSeen") == true }
    }
}
