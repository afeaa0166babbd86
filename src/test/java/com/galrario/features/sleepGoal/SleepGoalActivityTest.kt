package com.galrario.features.sleepGoal

import androidx.appcompat.app.AlertDialog
import app.databinding.SleepGoalBinding
import app.navigation.ActivityRouteNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The patient picks a new nightly goal (7h 30min) from the goal list and saves it to the backend. */
@RunWith(RobolectricTestRunner::class)
class SleepGoalActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun newGoalIsSaved() {
        val userId = SignedInPatient.signIn("goal.patient@example.com", SleepTab.connectedPatient())
        server.addUserData(userId, "sleep-goal", JSONObject().put("id", "current").put("duration", "07:00:00"))
        SleepTab.syncUserAndNights()

        // The sleep summary's goal link (ActivityRouteNavigation(3)) opens the screen.
        val activity = SleepTab.open<SleepGoalActivity>(ActivityRouteNavigation(3))
        val binding = activity.binding as SleepGoalBinding
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains("7h") }
        binding.goalInput.binding.input.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 7, 0) // "7h 30min"
        SleepTab.tap(binding.saveButton)
        idleUntil(describe = { "" + server.userDocument(userId, "sleep-goal", "current") }) {
            server.userDocument(userId, "sleep-goal", "current")?.optString("duration") == "07:30"
        }
    }
}
