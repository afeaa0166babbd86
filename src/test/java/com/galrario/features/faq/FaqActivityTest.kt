/*
 * Publishes a FAQ section and two questions in it, one through publishTextArticle and one written
 * out with a text and a video item, then opens Home for a signed-in patient. The test opens the
 * FAQ from its Home card and polls frames until both questions show, reopening the screen if they
 * are slow to arrive. It then expands one question, filters the list by search, and expands the
 * other. Last, it walks the visible view tree with players() and compares the single player it
 * finds with the one VideoPlayerHolder keeps for that answer's URL.
 */
package com.galrario.features.faq

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.databinding.SearchScreenBinding
import app.ui.VideoPlayerHolder
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import com.google.android.exoplayer2.ui.PlayerView
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The FAQ card on Home opens the FAQ, which lists the published questions; a tapped question shows its answer, with
 * the answer's own video.
 */
@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Closes both screen helpers after each test so the next one starts with no screen left open.
     */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun faqCardListsTheQuestionsAndOneExpands() {
        val server = SignedInPatient.server
        server.publish("sections", JSONObject().put("id", "faq-card").put("title", "FAQ").put("priority", 1).put("sectionType", 3).put("sectionGroup", 1))
        val battery = JSONObject().put("id", "q1").put("title", "How long does the battery last?").put("summary", "Battery")
            .put("createdDate", "2026-12-01T10:00:00Z")
        SignedInPatient.publishTextArticle(JSONObject().put("id", "f1").put("title", "Questions"), 3, 2, battery, "qa1", "About a year.")
        // getJSONArray throws unless the array already exists, so this relies on
        // publishTextArticle having added articleContent to battery; the video goes after the text
        // item.
        battery.getJSONArray("articleContent").put(video("qv1", "https://media.example/battery.mp4"))
        // This question is written out in full: a text item with order 1 and a video item with
        // order 2, both in section f1.
        server.publish("articles", JSONObject().put("id", "q2").put("title", "Can I travel with it?").put("sectionId", "f1").put("summary", "Travel")
            .put("iconType", 1).put("priority", 2).put("createdDate", "2026-12-01T10:00:00Z").put("articleContent", JSONArray().put(JSONObject()
                .put("order", 1).put("asset", JSONObject().put("id", "qa2").put("mimeType", "text/plain").put("valueEncodingType", 0).put("value", "Yes, in your hand luggage."))).put(video("qv2", "https://media.example/travel.mp4"))))
        val main = SignedInPatient.openMain("faq.reader@example.com")

        var faq = SignedInPatient.openFromHomeCard(main, R.id.btn_learn_more, FaqActivity::class.java, "FAQ")
        // The FAQ lists the questions stored when it opens: while the sign-in's content sync is still storing them (on a slow machine), the user goes back and opens it again.
        var rounds = 0
        // The describe lambda prints what is shown if the wait never succeeds.
        SleepTab.frameUntil({ SleepTab.shown(faq).toString() }) {
            SleepTab.shown(faq).containsAll(listOf("How long does the battery last?", "Can I travel with it?")).also {
                // ++rounds runs only when the check fails, so it counts failed frames; at the
                // 60th, 120th and so on it goes back and reopens the FAQ from the same card.
                if (!it && ++rounds % 60 == 0) { faq.onBackPressed(); faq = SignedInPatient.openFromHomeCard(main, R.id.btn_learn_more, FaqActivity::class.java, "FAQ") }
            }
        }
        // Answers stay hidden until their question is tapped.
        assertFalse(SleepTab.shown(faq).contains("Yes, in your hand luggage."))

        SleepTab.tapText(faq.window.decorView) { it == "Can I travel with it?" }
        SleepTab.frameUntil({ SleepTab.shown(faq).toString() }) { SleepTab.shown(faq).contains("Yes, in your hand luggage.") }

        // The user searches for the battery question and opens it a while later: its answer shows its own video.
        (faq.binding as SearchScreenBinding).searchInput.setText("battery")
        // The travel question disappearing shows that the search filter has been applied.
        SleepTab.frameUntil({ SleepTab.shown(faq).toString() }) { "Can I travel with it?" !in SleepTab.shown(faq) }
        // Advances the main looper's clock by three seconds and runs the tasks that fall due,
        // standing for the user's pause before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        SleepTab.tapText(faq.window.decorView) { it == "How long does the battery last?" }
        SleepTab.frameUntil({ SleepTab.shown(faq).toString() }) { SleepTab.shown(faq).contains("About a year.") }
        // single() fails if no visible player or more than one is found, so only the expanded
        // answer may show a video.
        val shown = players(faq.window.decorView).single().player
        assertNotNull(shown)
        // Checks identity, not equality; if the holder has no entry for the URL, the safe call
        // yields null and the check fails against the non-null player.
        assertSame(VideoPlayerHolder.players["https://media.example/battery.mp4"]?.player, shown)
    }

    /** An answer's video, second after its text. */
    private fun video(id: String, url: String) = JSONObject().put("order", 2)
        .put("asset", JSONObject().put("id", id).put("mimeType", "video/mp4").put("valueEncodingType", 0).put("url", url))

    /** The video players shown under [view]. */
    private fun players(view: View): List<PlayerView> = when {
        // An invisible or gone view prunes its whole subtree, so players inside hidden rows are
        // not counted.
        view.visibility != View.VISIBLE -> emptyList()
        view is PlayerView -> listOf(view)
        // Recurses into every child and joins their lists in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { players(view.getChildAt(it)) }
        else -> emptyList()
    }
}
