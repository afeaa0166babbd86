package com.galrario.features.achievements

import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import app.navigation.SimpleNavigation
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: the achievements dashboard (the tab's "Achievements", SimpleNavigation(7)) shows the patient's personal bests. */
@RunWith(RobolectricTestRunner::class)
class AchievementDashboardActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun personalBestIsShown() {
        val userId = SignedInPatient.signIn("badge.patient@example.com", SleepTab.connectedPatient())
        server.addUserData(userId, "personal-best", JSONObject().put("id", "pb1").put("personalBestType", 3).put("averageDailyUsage", 7.25))
        SleepTab.syncUserAndNights()
        SleepTab.app.appComponent.createSessionComponent().fetchAndCachePersonalBests()

        val activity = SleepTab.open<AchievementDashboardActivity>(SimpleNavigation(7))
        // Average nightly use: 7.25 hours, shown with one decimal.
        idleUntil(describe = { texts(activity).toString() }) { texts(activity).contains("7.3") }
    }
}
