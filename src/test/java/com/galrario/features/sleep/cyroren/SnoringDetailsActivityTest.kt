package com.galrario.features.sleep.cyroren

import app.navigation.NavigationAction2
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: the night's snoring (the tab's "Snoring" metric, NavigationAction2(day id, 9)) shows the mat's episodes. */
@RunWith(RobolectricTestRunner::class)
class SnoringDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun snoringEpisodesAreShown() {
        val userId = SignedInPatient.signIn("snoring.patient@example.com")
        val night = LocalDate.now().minusDays(1)
        server.addUserData(userId, "sleep-sessions", SleepTab.night(night, "07:00:00"))
        server.addUserData(userId, "snoring", JSONObject().put("date", night.toString())
            .put("startTime", "${night.minusDays(1)}T23:00:00").put("endTime", "${night}T06:30:00")
            .put("durationInMinutes", "42").put("episodesCount", 17).put("nightPercentage", 9).put("color", 1)
            .put("episodes", JSONArray().put(JSONObject().put("startTime", "${night}T01:00:00").put("endTime", "${night}T01:05:00"))))
        SleepTab.syncUserAndNights(nights = 1)

        val activity = SleepTab.open<SnoringDetailsActivity>(NavigationAction2(SleepTab.day(night).id, 9))
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).any { it.contains("17") } }
    }
}
