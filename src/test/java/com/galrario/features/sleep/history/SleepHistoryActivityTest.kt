package com.galrario.features.sleep.history

import android.app.Activity
import app.navigation.ExtrasNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J17: the calendar (the tab's calendar button, ExtrasNavigation, request 444) shows the week's nights and hands the picked night back to the tab. */
@RunWith(RobolectricTestRunner::class)
class SleepHistoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun pickedNightGoesBackToTheTab() {
        val userId = SignedInPatient.signIn("calendar.patient@example.com", SleepTab.connectedPatient())
        val night = LocalDate.now().minusDays(1)
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "07:30:00"))
        SleepTab.syncUserAndNights(nights = 1)

        val activity = SleepTab.open<SleepHistoryActivity>(ExtrasNavigation(night, LocalDate.now(), false))
        val row = { t: String -> t.endsWith(" ${night.dayOfMonth}") }
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).any(row) }
        SleepTab.tapText(activity.window.decorView, row)
        SignedInPatient.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(night, shadowOf(activity).resultIntent.getSerializableExtra("selected_sleep_date_extra"))
    }
}
