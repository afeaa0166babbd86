package com.galrario.features.sleep.cyroren

import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.server
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J14/J18: from the first sign-in, the Sleep tab's week strip lists the seven days ending today, each night on its day:
 * the mat's nights (their ring at the night's share of the goal, 90%) and the remote's nights downloaded at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SleepWeekTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @After fun closeScreens() = StartToMain.close()

    private val today = LocalDate.now()

    @Test
    fun matOnlyPatientSeesTheWeekWithTheMatNights() {
        val main = SignedInPatient.openMain("mat.only@example.com", SleepTab.matOnlyPatient()) { userId ->
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(today.minusDays(2)))
        }
        SleepTab.frameUntil({ "week: " + SleepTab.week(main).map { "${it.endDate}=${it.displayValue}" } }) {
            SleepTab.week(main).any { it.endDate == today.minusDays(2) && it.displayValue == 90 }
        }
        val week = SleepTab.week(main)
        assertEquals((6L downTo 0L).map { today.minusDays(it) }, week.map { it.endDate })
        assertTrue(week.filter { it.endDate != today.minusDays(2) }.all { it.noData })
    }

    @Test
    fun patientWithBothSeesRemoteAndMatNightsFromTheFirstSignIn() {
        val main = SignedInPatient.openMain("both.devices@example.com", SleepTab.matPatient()) { userId ->
            server.addUserData(userId, "sleep-sessions", SleepTab.night(today.minusDays(3), "07:00:00"))
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(today.minusDays(2)))
        }
        SleepTab.frameUntil({ "week: " + SleepTab.week(main).map { "${it.endDate}=${it.displayValue}/${it.hasDeviceSync}" } }) {
            SleepTab.week(main).let { w -> w.any { it.endDate == today.minusDays(3) && it.hasDeviceSync } && w.any { it.endDate == today.minusDays(2) && it.displayValue == 90 } }
        }
        assertEquals((6L downTo 0L).map { today.minusDays(it) }, SleepTab.week(main).map { it.endDate })
        // The shown day's score line names the sleep goal (the day's goal text), not a missing value.
        assertTrue(SleepTab.shown(main).toString(), SleepTab.shown(main).none { it.contains("null") })
    }
}
