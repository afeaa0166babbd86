package com.galrario.features.sleep.cyroren

import app.databinding.SleepSummaryBinding2
import app.navigation.NavigationAction
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryActivity
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: last night's summary (the tab's "Sleep summary", NavigationAction(day, …)) shows the night's therapy use on its timeline and its amplitude level in a drawer. */
@RunWith(RobolectricTestRunner::class)
class SleepSummaryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun nightIsSummarised() {
        val userId = SignedInPatient.signIn("summary.patient@example.com", SleepTab.connectedPatient())
        val night = LocalDate.now().minusDays(1)
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "07:00:00"))
        SleepTab.syncUserAndNights(nights = 1)

        val day = SleepTab.day(night)
        val activity = SleepTab.open<SleepSummaryActivity>(NavigationAction(day, false))
        // The amplitude-level drawer (open on arrival) shows the night's level (3) and amplitude (1.5).
        val level = activity.getString(R.string.progress_item_binding_current_text, 3, 1.5f)
        idleUntil(describe = { texts(activity).toString() }) {
            // The night's remote data is there: the timeline shows Inspire use and no "data unavailable" message.
            texts(activity).contains(activity.getString(R.string.chart_metric_inspire_use_title)) && !texts(activity).contains(activity.getString(R.string.uh_uh)) &&
                texts(activity).contains(level)
        }
        // The patient closes the drawer and opens it again.
        val header = activity.getBinding<SleepSummaryBinding2>().drawer.binding.headerView
        SleepTab.tap(header)
        idleUntil(describe = { texts(activity).toString() }) { !texts(activity).contains(level) }
        SleepTab.tap(header)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(level) }
    }
}
