package com.galrario.features.sleep.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.sleep.cyroren.CyrorenSleepFragment
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import com.galrario.util.VerticalProgressView
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Sleep tab's calendar button opens the calendar of the nights, each night's bar as high as its score; the picked
 * night comes back to the tab (request 444).
 */
@RunWith(RobolectricTestRunner::class)
class SleepHistoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun pickedNightGoesBackToTheTab() {
        val lastNight = LocalDate.now().minusDays(1)
        val night = LocalDate.now().minusDays(3)
        val userId = SignedInPatient.signIn("calendar.patient@example.com", SleepTab.connectedPatient().put("lastName", "Lee"))
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "06:30:00"))
        server.addUserData(userId, "sleep-sessions", SleepTab.night(lastNight, "07:30:00"))
        SleepTab.syncUserAndNights(nights = 2)
        server.publish("service-agreements", JSONObject().put("id", "tos-1").put("version", 1.0).put("type", 0))
        server.publish("service-agreements", JSONObject().put("id", "pp-1").put("version", 1.0).put("type", 1))
        val main = StartToMain.open(true)
        val tab = main.findFragmentByPosition(1) as CyrorenSleepFragment
        val calendar = ArrayList<View>()
        SleepTab.frameUntil({ "calendar button on the Sleep tab: " + SleepTab.shown(main) }) {
            calendar.clear()
            main.window.decorView.findViewsWithText(calendar, main.getString(R.string.sleep_calendar_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            calendar.any { it.isShown }
        }
        calendar.first { it.isShown }.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(SleepHistoryActivity::class.java.name, request.intent.component?.className)

        val activity = SleepTab.build(SleepHistoryActivity::class.java, request.intent)
        val row = { t: String -> t.endsWith(" ${night.dayOfMonth}") }
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).any(row) }
        // Each night's row reads its own hours slept.
        val hours = { h: String -> activity.getString(R.string.health_summary_binding_hour_format, h) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(hours("6.5"), hours("7.5"))))
        // A day's cell (an eighth of the screen wide) stacks its hours under its day label, not beside it.
        val slept = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, hours("6.5"), View.FIND_VIEWS_WITH_TEXT) }.first()
        val label = (slept.parent as ViewGroup).children.first { it is TextView && row(it.text.toString()) }
        assertTrue("hours at ${slept.top}, label ends at ${label.bottom}", slept.top >= label.bottom)
        // Each night's bar stands as high as its score (its share of the goal): the 6.5-hour night's lower than the
        // 7.5-hour night's; a day without a night has none.
        SleepTab.frameUntil({ "bars: " + listOf(night, night.plusDays(1), lastNight).map { bar(activity, it) } }) { bar(activity, lastNight) > 0f }
        assertTrue("bars ${bar(activity, night)} and ${bar(activity, lastNight)}", bar(activity, night) in 1f..bar(activity, lastNight) - 1f)
        assertEquals(0f, bar(activity, night.plusDays(1)))
        // The month draws each night's ring as its score's share of a whole ring: the 6.5-hour night's 93%.
        SleepTab.tapText(activity.window.decorView) { it == activity.getString(R.string.sleep_history_month) }
        SleepTab.frameUntil({ "month: " + texts(activity) }) { runCatching { SleepTab.dayRing(activity, LocalDate.now()) }.isSuccess }
        if (night.month == LocalDate.now().month) assertEquals(0.93f, SleepTab.share(SleepTab.dayRing(activity, night)))
        SleepTab.tapText(activity.window.decorView) { it == activity.getString(R.string.sleep_history_week) }
        SleepTab.frameUntil({ texts(activity).toString() }) { texts(activity).any(row) }
        SleepTab.tapText(activity.window.decorView, row)
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The pick comes back to the tab; where a later load of the cold start selects the last night again (as on a slow
        // machine), the user picks the night again.
        SleepTab.frameUntil({ "picked night on the tab: " + tab.createViewModel().uiItem.selectedDay.get()?.endDate }) {
            (tab.createViewModel().uiItem.selectedDay.get()?.endDate == night).also {
                if (!it) shadowOf(main).receiveResult(request.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
        }
        // The tab's ring draws the picked night's score as its share of a whole ring.
        val ring = { SleepTab.share(main.findViewById(R.id.cyrorenGoal)) }
        SleepTab.frameUntil({ "ring draws ${ring()}" }) { ring() == 0.93f }
    }

    /** How high the bar of [day]'s cell is drawn (px): its share (percent, at most 100) of the bar's height. */
    private fun bar(activity: Activity, day: LocalDate): Float {
        val label = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, " ${day.dayOfMonth}", View.FIND_VIEWS_WITH_TEXT) }
            .first { it.isShown && (it as TextView).text.endsWith(" ${day.dayOfMonth}") }
        val bar = (label.parent as ViewGroup).children.filterIsInstance<ViewGroup>().flatMap { it.children }.filterIsInstance<VerticalProgressView>().first { it.isShown }
        return bar.verticalIndicatorProgress.coerceAtMost(100f) / 100 * bar.height
    }
}
