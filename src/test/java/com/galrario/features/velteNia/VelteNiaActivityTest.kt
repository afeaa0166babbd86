package com.galrario.features.velteNia

import android.view.View
import app.databinding.VelteNiaBinding
import app.navigation.StartActivityNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19: the patient logs last night as "well rested" (the tab's "Log sleep", StartActivityNavigation(date, surveyId)); the backend stores it. */
@RunWith(RobolectricTestRunner::class)
class VelteNiaActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun wellRestedIsStored() {
        val userId = SignedInPatient.signIn("log.patient@example.com", SleepTab.connectedPatient())
        val night = LocalDate.now().minusDays(1)
        val survey = server.addUserData(userId, "sleep-surveys", JSONObject().put("id", "survey-1").put("feeling", -1000))
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "07:00:00", survey))
        SleepTab.syncUserAndNights(nights = 1, surveys = 1)

        val activity = SleepTab.open<VelteNiaActivity>(StartActivityNavigation(night, "survey-1"))
        val binding = activity.binding as VelteNiaBinding
        idleUntil(describe = { texts(activity).toString() }) { binding.contentGroup.visibility == View.VISIBLE }
        binding.nextButton.performClick() // well rested
        binding.primaryButton.performClick() // save
        idleUntil(describe = { "" + server.userDocument(userId, "sleep-surveys", "survey-1") }) {
            server.userDocument(userId, "sleep-surveys", "survey-1")?.optInt("feeling") == 0
        }
    }
}
