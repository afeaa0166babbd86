/*
 * Publishes a section and articles to the backend that SignedInPatient starts, signs a patient in
 * and checks that ArticleDetailsActivity shows an article's text assets. The screen is reached
 * either by tapping the article's row in the tab at index 2 or by a section intent built directly.
 * Robolectric records the intents a screen starts instead of launching them. So each test reads
 * the recorded intent from the shadow and builds the next activity from it. Every wait polls with
 * idleUntil, because content sync and article loading finish asynchronously.
 */
package com.galrario.features.articleDetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.VideoPlayerBinding2
import app.article.ContentKind
import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.ui.SectionIntents
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.fullscreenVideo.FullscreenVideoActivity
import com.galrario.features.main.StartToMain
import com.google.android.exoplayer2.ui.PlayerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in patient opens an article from the Resources tab (content the app synced after sign-in),
 * reads it and opens its video in full screen.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsActivityTest {
    /**
     * Started before the first test and stopped after the last, so every test in the class shares
     * one backend; each test still publishes the content it reads.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * JUnit runs this after each test, failed ones included, so screens opened through StartToMain
     * stop their loads before the next test.
     */
    @After fun closeScreens() = StartToMain.close()

    /**
     * Serves both as the video asset's url in publishArticle and as the value the full-screen
     * intent must carry, which keeps the two in step.
     */
    private val video = "https://media.example/deep-sleep.mp4"

    @Test
    fun articleFromResourcesIsReadAndItsVideoOpensFullScreen() {
        // The content is published before openMain signs in, since the app syncs content after
        // sign-in.
        publishArticle()
        val main = SignedInPatient.openMain("reader@example.com")
        StartToMain.tapTab(main, 2)
        var title: View? = null
        // The poll keeps searching until the synced title is drawn, storing the hit in title; find
        // skips anything inside an invisible view.
        idleUntil(describe = { texts(main).toString() }) { find(main.window.decorView) { it is TextView && it.text.toString() == "Why deep sleep matters" }?.also { title = it } != null }
        var row: View = title!!
        // The title text is not necessarily clickable itself, so the walk climbs parents to the
        // first view with a click listener, the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        var next: Intent? = null
        // Reading nextStartedActivity removes the intent from the shadow's queue, so also() keeps
        // it in next for the build below.
        idleUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(ArticleDetailsActivity::class.java.name, next!!.component?.className)

        // Built with exactly the intent the tap produced, so the extras the screen reads are the
        // ones a real row click sends.
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, next).setup().get()
        // Requiring the first text asset as well as the title shows that the asset list, not only
        // the header, was rendered.
        idleUntil(describe = { texts(article).toString() }) {
            texts(article).let { it.contains("Why deep sleep matters") && it.contains("Deep sleep restores the body.") }
        }
        // The loaded article shows no loading error.
        assertFalse(texts(article).contains(article.getString(R.string.error_loading_asset)))

        // The video's full-screen button opens the same player full screen.
        while (shadowOf(article).nextStartedActivity != null) Unit // the read/write permission prompt the article asks for
        // The view with id close is the video's full-screen button here; it is clicked only after
        // the prompt intents were drained, so the next intent read is the full-screen one.
        val fullScreenButton = article.window.decorView.findViewById<View>(R.id.close)
        fullScreenButton.performClick()
        val fullScreen = shadowOf(article).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, fullScreen.component?.className)
        // The asset's url arrives as the video_uri extra, matching the order 2 asset from
        // publishArticle.
        assertEquals(video, fullScreen.getStringExtra("video_uri"))
        var player: View = fullScreenButton
        // Climbs from the button to its enclosing PlayerView to reach the inline player.
        while (player !is PlayerView) player = player.parent as View
        val screen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, fullScreen).setup().get()
        assertNotNull(player.player)
        // assertSame checks identity: the full-screen screen holds the very player object the
        // article's inline view uses.
        assertSame(player.player, (screen.binding as VideoPlayerBinding2).playerView.player)
    }

    /**
     * The article loaded before the screen starts (its first result arrives on start) is shown: the list is
     * built when the screen binds it, not only on a later change.
     */
    @Test
    fun articleLoadedBeforeTheScreenStartsIsShown() {
        publishArticle()
        SignedInPatient.signIn("early.reader@example.com")
        SignedInPatient.syncContent()
        // Builds the intent a section click on article a1 produces, without going through the
        // Resources tab.
        val intent = SectionIntents.createSectionIntent(RuntimeEnvironment.getApplication(),
            SectionClick(ScreenId.STDHorizontalScroll, ContentKind.Article, "a1"), true)
        // Only create() runs, so the view model can finish loading while the screen is not yet
        // started.
        val controller = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).create()
        // Waiting for assets here means the first result exists before start, when the screen
        // binds its list.
        idleUntil { (controller.get().viewModel as ArticleDetailsViewModel).articleState.assetList.isNotEmpty() }
        // The rest of the lifecycle runs by hand; the text must then appear with no further change
        // to the state.
        val article = controller.start().postCreate(null).resume().visible().get()
        idleUntil(describe = { texts(article).toString() }) { texts(article).contains("Deep sleep restores the body.") }
    }

    /** An article whose text comes without an order value is still synced and reads in full. */
    @Test
    fun articleContentWithoutAnOrderIsRead() {
        publishArticle()
        // Article a2's only content entry has no order key, unlike both of a1's entries; it sits
        // in the same section s1 with priority 2.
        server.publish("articles", JSONObject().put("id", "a2").put("title", "Naps and night sleep").put("sectionId", "s1")
            .put("summary", "Short naps").put("iconType", 1).put("priority", 2).put("createdDate", "2026-12-02T10:00:00Z")
            .put("articleContent", JSONArray().put(JSONObject().put("asset", JSONObject().put("id", "as3")
                .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "A short nap keeps the night whole.")))))
        val main = SignedInPatient.openMain("napper@example.com")
        StartToMain.tapTab(main, 2)
        var title: View? = null
        idleUntil(describe = { texts(main).toString() }) { find(main.window.decorView) { it is TextView && it.text.toString() == "Naps and night sleep" }?.also { title = it } != null }
        var row: View = title!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        var next: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, next).setup().get()
        idleUntil(describe = { texts(article).toString() }) { texts(article).contains("A short nap keeps the night whole.") }
    }

    /**
     * Publishes section s1 and article a1 with two ordered entries: a plain-text asset carrying
     * its value inline (order 1) and a video asset carrying a url instead of a value (order 2).
     */
    private fun publishArticle() {
        server.publish("sections", JSONObject().put("id", "s1").put("title", "Learn").put("priority", 1).put("sectionType", 0).put("sectionGroup", 5))
        server.publish("articles", JSONObject().put("id", "a1").put("title", "Why deep sleep matters").put("sectionId", "s1")
            .put("summary", "Sleep stages").put("iconType", 1).put("priority", 1).put("createdDate", "2026-12-01T10:00:00Z")
            .put("articleContent", JSONArray()
                .put(JSONObject().put("order", 1).put("asset", JSONObject().put("id", "as1")
                    .put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Deep sleep restores the body.")))
                .put(JSONObject().put("order", 2).put("asset", JSONObject().put("id", "as2").put("mimeType", "video/mp4").put("valueEncodingType", 0).put("url", video)))))
    }

    /** A shown view that matches, depth first. */
    private fun find(view: View, match: (View) -> Boolean): View? {
        // An invisible view prunes its whole subtree, so a match inside a hidden container is
        // never returned.
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        // Children are searched in index order, so the first match depth first wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
