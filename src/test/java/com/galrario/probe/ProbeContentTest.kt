package com.galrario.probe

import com.galrario.InspireApp
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.server
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProbeContentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun probe() {
        server.publish("sections", JSONObject().put("id", "s1").put("title", "Learn").put("priority", 1).put("sectionType", 0).put("sectionGroup", 1))
        server.publish("articles", JSONObject().put("id", "a1").put("title", "Why deep sleep matters").put("sectionId", "s1")
            .put("summary", "Sleep stages").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-01T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "as1")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Deep sleep restores the body.")))))
        SignedInPatient.signIn("reader@example.com")
        val c = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        val secRepo = c.sectionRepositoryProvider.get()
        System.out.println("PROBE syncSections " + runCatching { secRepo.syncSections() })
        val art = c.articleSyncRepositoryProvider.get()
        System.out.println("PROBE remote articles " + runCatching { art.serviceOperator.getArticlesBySection(ArrayList(secRepo.getSectionIds())) })
        System.out.println("PROBE syncArticles " + runCatching { art.syncArticles() })
        System.out.println("PROBE local ids " + art.articlesDao.getIdsWithSection())
        val src = art.assetRepository
        System.out.println("PROBE asset rows " + runCatching { src.assetDao.getAll().map { "" + it.id + "|" + it.mimeType + "|" + it.value + "|" + it.uri } })
        System.out.println("PROBE position " + runCatching { src.articleContentDao.getPosition("as1", "a1") })
        System.out.println("PROBE joined " + runCatching { src.articleContentDao.getAssetsForArticle("a1").map { "" + it.id + "|" + it.value } })
        System.out.println("PROBE assets " + runCatching { src.getAssetsForArticle("a1").map { it.assetId + "|" + it.mimeType + "|" + it.checksum } })
        System.out.println("PROBE saveArticles again " + runCatching { art.saveArticles(art.serviceOperator.getArticlesBySection(arrayListOf("s1")).component1()!!) })
        System.out.println("PROBE assets2 " + runCatching { src.getAssetsForArticle("a1").map { it.assetId + "|" + it.mimeType + "|" + it.checksum } })
    }
}
