package com.galrario.features.articleDetails

import app.article.ContentKind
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

/** J24: after the content sync, a signed-in patient opens an article from its section (the intent a section click builds) and reads it. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun syncedArticleIsShown() {
        server.publish("sections", JSONObject().put("id", "s1").put("title", "Learn").put("priority", 1).put("sectionType", 0).put("sectionGroup", 1))
        server.publish("articles", JSONObject().put("id", "a1").put("title", "Why deep sleep matters").put("sectionId", "s1")
            .put("summary", "Sleep stages").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-01T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "as1")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Deep sleep restores the body.")))))
        SignedInPatient.signIn("reader@example.com")
        // The content sync's first step (sections, then their articles).
        val component = (RuntimeEnvironment.getApplication() as InspireApp).appComponent
        component.sectionRepositoryProvider.get().syncSections()
        component.articleSyncRepositoryProvider.get().syncArticles()

        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(),
            SectionClick(ScreenId.STDHorizontalScroll, ContentKind.Article, "a1"), true)
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        idleUntil(describe = { "" + SignedInPatient.texts(activity) + " stored=" + component.articleSyncRepositoryProvider.get().articlesDao.findById("a1")?.title + (activity.binding as app.databinding.ListScreenBinding).recyclerView.let { r -> " rv " + r.width + "x" + r.height + " children " + r.childCount + " items " + r.adapter?.itemCount } + " state=" + (activity.viewModel as ArticleDetailsViewModel).articleState.title.get() }) {
            SignedInPatient.texts(activity).let { it.any { t -> t.contains("Why deep sleep matters") } && it.any { t -> t.contains("Deep sleep restores the body.") } }
        }
    }
}
