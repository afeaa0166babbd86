package com.galrario.features.faq

import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.ui.SectionIntents
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J25: after the content sync, the FAQ section's click opens the FAQ list with the synced questions. */
@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun syncedQuestionsAreListed() {
        SignedInPatient.publishTextArticle(JSONObject().put("id", "f1").put("title", "Questions"), 3, 2,
            JSONObject().put("id", "q1").put("title", "How long does the battery last?").put("summary", "Battery")
                .put("createdDate", "2026-12-01T10:00:00Z"), "qa1", "About a year.")
        SignedInPatient.signIn("faq.reader@example.com")
        SignedInPatient.syncContent()

        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(), SectionClick(ScreenId.Faq), true)
        val activity = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).any { it.contains("How long does the battery last?") } }
    }
}
