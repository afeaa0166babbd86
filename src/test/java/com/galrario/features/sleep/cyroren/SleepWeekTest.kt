package com.galrario.features.sleep.cyroren

import android.app.Activity
import android.graphics.Rect
import android.view.View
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
import org.robolectric.annotation.Config

/**
 * From the first sign-in, the Sleep tab's week strip lists the seven days ending today, each night on its day:
 * the mat's nights (their ring at the night's share of the goal, 90%; the big ring reads the night's own hours slept, with its score, on the first screen) and the remote's nights downloaded at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen (411 x 891 dp), on which the ring and its words are to show first.
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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
        // The night's hours and score show with its ring on the first screen.
        SleepTab.frameUntil({ "ring on the first screen: " + placed(main) }) { onFirstScreen(main, hours("4.2")) && onFirstScreen(main, score(main, "90")) }
        // Each mat night's ring in the week strip draws the night's share of the goal: 90% of a whole ring.
        assertEquals(listOf(0.9f, 0.9f), nights.map { SleepTab.share(SleepTab.dayRing(main, it)) })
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
        // The patient picks the mat's night: its hours and score show with its rings on the first screen.
        SleepTab.frameUntil({ "mat night on the first screen: " + placed(main) }) {
            (onFirstScreen(main, main.getString(R.string.health_summary_binding_decimal_format, "7.0")) && onFirstScreen(main, score(main, "90")))
                .also { if (!it) SleepTab.tapText(main.window.decorView) { d -> d == "${today.minusDays(2).dayOfMonth}" } }
        }
    }

    @Test
    fun patientWhoseRemoteIsTakenOffSeesTheMatWeekOnTheNextStart() {
        var id = ""
        val remoteNight = today.minusDays(3)
        val first = SignedInPatient.openMain("remote.off@example.com", SleepTab.matPatient()) { userId ->
            id = userId
            server.addUserData(userId, "sleep-sessions", SleepTab.night(remoteNight, "07:00:00"))
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(today.minusDays(2)))
        }
        SleepTab.frameUntil({ "remote night: " + SleepTab.shown(first) }) { SleepTab.week(first).any { it.endDate == remoteNight && it.hasDeviceSync } }
        // The clinic takes the remote off: the patient keeps the mat alone, and the remote's night stays on the phone.
        server.userDocument(id, "user", "me").put("enabledIntegrations", 2)
        StartToMain.close()
        val main = StartToMain.open(true)
        SleepTab.frameUntil({ "week: " + SleepTab.week(main).map { "${it.endDate}=${it.displayValue}/${it.hasDeviceSync}" } }) {
            SleepTab.week(main).let { w -> w.any { it.endDate == today.minusDays(2) && it.displayValue == 90 } && w.none { it.hasDeviceSync } }
        }
    }

    /** The start of the ring's score line for [score]. */
    private fun score(main: Activity, score: String) = main.getString(R.string.health_summary_binding_text, score, "")

    /** A shown view with [text] lies whole within the screen (the tab as it opens, not scrolled). */
    private fun onFirstScreen(main: Activity, text: String): Boolean =
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .any { v -> Rect().let { r -> v.isShown && v.getGlobalVisibleRect(r) && r.height() == v.height && r.width() == v.width } }

    /** The shown texts with where they stand on the screen (left, top, size). */
    private fun placed(main: Activity): String = SleepTab.shown(main).joinToString { t ->
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
            ?.let { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { "$t@${it[0]},${it[1]} ${v.width}x${v.height}" } } ?: t
    } + " screen ${main.window.decorView.width}x${main.window.decorView.height}"
}
