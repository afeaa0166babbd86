package com.galrario.features.achievements

import app.navigation.SimpleNavigation
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.json.JSONArray
import org.json.JSONObject
import com.galrario.features.achievements.details.AchievementActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The achievements dashboard (the tab's "Achievements", SimpleNavigation(7)) shows the patient's achievement cards; tapping one opens its details (AchievementActivity). */
@RunWith(RobolectricTestRunner::class)
class AchievementDashboardActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun achievementIsListed() {
        server.publish("achievements", JSONObject().put("id", "a1").put("achievementId", "a1").put("title", "Seven nights on therapy")
            .put("state", 1).put("type", 5).put("levelProgresses", JSONArray().put(JSONObject().put("levelId", "l1").put("tier", 0)
                .put("isActive", true).put("conditionLength", 7).put("progress", 3).put("description", "Use therapy 7 nights"))))
        SignedInPatient.signIn("badge.patient@example.com", SleepTab.connectedPatient())
        SleepTab.syncUserAndNights()
        SleepTab.app.appComponent.createSessionComponent().fetchAndCacheAchievements()

        val activity = SleepTab.open<AchievementDashboardActivity>(SimpleNavigation(7))
        val list = (activity.binding as app.databinding.ListToolbarBinding).recyclerView
        SleepTab.frameUntil(describe = { texts(activity).toString() }) {
            list.scrollToPosition(1) // the user scrolls down to the badges
            texts(activity).contains("Seven nights on therapy")
        }

        // The user taps the badge: its details screen (AchievementNavigation) opens on it.
        assert(SleepTab.tapText(activity.window.decorView) { it == "Seven nights on therapy" }) { "badge not clickable" }
        var started: android.content.Intent? = null
        SignedInPatient.idleUntil(describe = { "no screen started" }) { started = shadowOf(activity).nextStartedActivity; started != null }
        val details = SleepTab.build(AchievementActivity::class.java, started)
        SleepTab.frameUntil(describe = { SleepTab.shown(details).toString() }) { SleepTab.shown(details).contains("Seven nights on therapy") }
    }
}
