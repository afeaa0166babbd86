package com.galrario.features.dranoNor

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

/** J25: the care-book section's click opens "My care book" with the synced horizontal-scroll section's articles. */
@RunWith(RobolectricTestRunner::class)
class MyDranoNorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun careBookShowsItsArticles() {
        server.publish("sections", JSONObject().put("id", "cb1").put("title", "Living with therapy").put("priority", 1).put("sectionType", 0).put("sectionGroup", 8))
        server.publish("articles", JSONObject().put("id", "cba1").put("title", "Travelling with your remote").put("sectionId", "cb1")
            .put("summary", "Travel").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-01T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "cbas1")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Pack it in your carry-on.")))))
        SignedInPatient.signIn("care.book@example.com")
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        component.sectionRepositoryProvider.get().syncSections()
        component.articleSyncRepositoryProvider.get().syncArticles()

        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(), SectionClick(ScreenId.MyDranoNor), true)
        val activity = Robolectric.buildActivity(MyDranoNorActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).any { it.contains("Travelling with your remote") } }
    }
}
