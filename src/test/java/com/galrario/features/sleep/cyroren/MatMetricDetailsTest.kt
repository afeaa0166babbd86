package com.galrario.features.sleep.cyroren

import app.chart.data.ButtonStyleFull
import app.chart.data.ButtonStyleLarge
import app.chart.data.ButtonStyleNone
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsActivity
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyActivity
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import com.galrario.features.main.StartToMain
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The metrics of the night the Sleep tab shows (its sleep-quality drawer: snoring, sleep consistency, average
 * heart rate; NavigationAction2(day id, 9 / 8 / 2)) open their details with the mat's data for that night.
 */
@RunWith(RobolectricTestRunner::class)
class MatMetricDetailsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            SignedInPatient.startBackend()
            // The agreements the patient accepts on starting the app.
            server.publish("service-agreements", JSONObject().put("id", "tos-1").put("version", 1.0).put("type", 0).put("text", "Terms"))
            server.publish("service-agreements", JSONObject().put("id", "pp-1").put("version", 1.0).put("type", 1).put("text", "Privacy"))
        }
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    /** The last three nights with therapy and on the mat (the tab shows one of them, by the time of day), each with [perNight]'s data. */
    private fun matNights(email: String, perNight: (String, LocalDate) -> Unit) {
        val userId = SignedInPatient.signIn(email, SleepTab.matPatient())
        for (daysAgo in 0L..2L) LocalDate.now().minusDays(daysAgo).let {
            server.addUserData(userId, "sleep-sessions", SleepTab.night(it, "07:00:00"))
            server.addUserData(userId, "cyroren-sleep-summaries", SleepTab.matNight(it))
            perNight(userId, it)
        }
        SleepTab.syncUserAndNights(nights = 3)
    }

    @Test
    fun snoringEpisodesAreShown() {
        matNights("snoring.patient@example.com") { userId, night ->
            server.addUserData(userId, "snoring", JSONObject().put("date", night.toString())
                .put("startTime", "${night.minusDays(1)}T23:00:00").put("endTime", "${night}T06:30:00")
                .put("durationInMinutes", "42").put("episodesCount", 17).put("nightPercentage", 9).put("color", 1)
                .put("episodes", JSONArray().put(JSONObject().put("startTime", "${night}T01:00:00").put("endTime", "${night}T01:05:00"))))
        }
        val activity = SleepTab.openMetric<SnoringDetailsActivity>(ButtonStyleFull.FULL)
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).any { it.contains("17") } }
    }

    @Test
    fun heartRateIsEvaluated() {
        matNights("heart.patient@example.com") { userId, night ->
            server.addUserData(userId, "heart-rate", JSONObject().put("date", night.toString()).put("rollingAverage", 57.5)
                .put("sleepStart", "${night.minusDays(1)}T23:00:00Z").put("sleepEnd", "${night}T06:30:00Z").put("average", 58.0)
                .put("level", 2).put("levelAsString", "Good").put("color", 2)
                .put("series", JSONArray().put(JSONObject().put("date", "${night}T01:00:00Z").put("value", 58))))
        }
        val activity = SleepTab.openMetric<HeartRateDetailsActivity>(ButtonStyleLarge.LARGE)
        // Color 2 rates the night Good, whose evaluation the screen shows.
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains(activity.getString(R.string.heart_rate_load_coroutine_good)) }
    }

    @Test
    fun sleepConsistencyIsRated() {
        matNights("consistency.patient@example.com") { userId, night ->
            server.addUserData(userId, "sleep-consistency", JSONObject().put("date", "${night}T00:00:00Z").put("level", 0)
                .put("levelAsString", "Consistent").put("bedTime", "23:00:00").put("riseTime", "06:30:00").put("color", 0))
        }
        val activity = SleepTab.openMetric<SleepConsistencyActivity>(ButtonStyleNone.NONE)
        // The last night's color 0 rates the week Great: high consistency; the week's chart gives its average bed time.
        idleUntil(describe = { texts(activity).toString() }) {
            texts(activity).containsAll(listOf(activity.getString(R.string.message_high_consistency), "11:00 pm"))
        }
    }
}
