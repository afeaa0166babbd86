package com.galrario.account

import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J37: "Update content" (the Menu tab's forced full sync) stores newly published content. */
@RunWith(RobolectricTestRunner::class)
class UpdateContentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun forcedSyncStoresNewContent() {
        SignedInPatient.signIn("update.patient@example.com")
        server.publish("sections", JSONObject().put("id", "s2").put("title", "Therapy").put("priority", 1).put("sectionType", 0).put("sectionGroup", 1))
        server.publish("articles", JSONObject().put("id", "a2").put("title", "Cleaning your remote").put("sectionId", "s2")
            .put("summary", "Care").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-02T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "as2")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Wipe it with a dry cloth.")))))
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent

        // What AccountViewModelTask runs on the network executor after the user confirms "Update content".
        var done = false
        var result: Boolean? = null
        Thread { result = component.fullDataSyncActionProvider.get().runFullSync(true); done = true }.start()
        idleUntil(timeoutMs = 30_000) { done }
        val repo = component.articleSyncRepositoryProvider.get()
        assertEquals("full sync returned " + result + " sections=" + repo.sectionsRepository.getSectionIds() + " remote=" + repo.serviceOperator.getArticlesBySection(arrayListOf("s2")) + " local=" + repo.articlesDao.getIdsWithSection(),
            "Cleaning your remote", repo.articlesDao.findById("a2")?.title)
    }
}
