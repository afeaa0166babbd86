package com.galrario.features.sleep.cyroren

import com.galrario.R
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
 * the mat's nights (their ring at the night's share of the goal, 90%; the big ring reads the night's own hours slept) and the remote's nights downloaded at sign-in.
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
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(today.minusDays(2), "07:05"))
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(today.minusDays(1), "04:15"))
        }
        val nights = listOf(today.minusDays(2), today.minusDays(1))
        SleepTab.frameUntil({ "week: " + SleepTab.week(main).map { "${it.endDate}=${it.displayValue}" } }) {
            SleepTab.week(main).count { it.endDate in nights && it.displayValue == 90 } == 2
        }
        val week = SleepTab.week(main)
        assertEquals((6L downTo 0L).map { today.minusDays(it) }, week.map { it.endDate })
        assertTrue(week.filter { it.endDate !in nights }.all { it.noData })
        // The ring reads the shown night's own hours slept: last night's, then (picked in the week) the night before's.
        val hours = { h: String -> main.getString(R.string.health_summary_binding_decimal_format, h) }
        SleepTab.frameUntil({ "ring: " + SleepTab.shown(main) }) { hours("4.2") in SleepTab.shown(main) }
        // A later load of the cold start selects the last night again (as on a slow machine): the user taps the day again.
        SleepTab.frameUntil({ "ring: " + SleepTab.shown(main) }) {
            (hours("7.1") in SleepTab.shown(main)).also { if (!it) SleepTab.tapText(main.window.decorView) { d -> d == "${nights[0].dayOfMonth}" } }
        }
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
