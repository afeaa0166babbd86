package com.galrario.features.faq

import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.ui.SectionIntents
import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import org.json.JSONArray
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
        server.publish("sections", JSONObject().put("id", "f1").put("title", "Questions").put("priority", 1).put("sectionType", 3).put("sectionGroup", 2))
        server.publish("articles", JSONObject().put("id", "q1").put("title", "How long does the battery last?").put("sectionId", "f1")
            .put("summary", "Battery").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-01T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "qa1")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "About a year.")))))
        SignedInPatient.signIn("faq.reader@example.com")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        component.sectionRepositoryProvider.get().syncSections()
        component.articleSyncRepositoryProvider.get().syncArticles()

        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(), SectionClick(ScreenId.Faq), true)
        val activity = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).any { it.contains("How long does the battery last?") } }
    }
}
