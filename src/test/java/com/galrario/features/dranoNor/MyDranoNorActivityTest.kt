package com.galrario.features.dranoNor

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

/** J25: the care-book section's click opens "My care book" with the synced horizontal-scroll section's articles. */
@RunWith(RobolectricTestRunner::class)
class MyDranoNorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun careBookShowsItsArticles() {
        SignedInPatient.publishTextArticle(JSONObject().put("id", "cb1").put("title", "Living with therapy"), 0, 8,
            JSONObject().put("id", "cba1").put("title", "Travelling with your remote").put("summary", "Travel")
                .put("createdDate", "2026-12-01T10:00:00Z"), "cbas1", "Pack it in your carry-on.")
        SignedInPatient.signIn("care.book@example.com")
        SignedInPatient.syncContent()

        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(), SectionClick(ScreenId.MyDranoNor), true)
        val activity = Robolectric.buildActivity(MyDranoNorActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) }) { SignedInPatient.texts(activity).any { it.contains("Travelling with your remote") } }
    }
}
