package com.galrario.features.sleep.peldeRo

import app.navigation.NavigationAction
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.SleepTab.shown
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: the guided tour (menu's "Guided tour", NavigationAction()) opens on its welcome step and moves on. */
@RunWith(RobolectricTestRunner::class)
class PeldeRoActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun tourStartsAndMovesToTheNextStep() {
        SignedInPatient.signIn("tour.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<PeldeRoActivity>(NavigationAction())
        val welcome = activity.getString(2131886176)
        idleUntil(describe = { shown(activity).toString() }) { shown(activity).contains(welcome) }
        val next = activity.getString(2131886092)
        // The patient taps "next" once the step shows it (tapText finds no clickable row before then).
        idleUntil(describe = { "no clickable '$next': " + shown(activity) }) { SleepTab.roots(activity).any { SleepTab.tapText(it) { t -> t == next } } }
        val home = activity.getString(2131886348)
        idleUntil(describe = { shown(activity).toString() }) { shown(activity).contains(home) }
    }
}
