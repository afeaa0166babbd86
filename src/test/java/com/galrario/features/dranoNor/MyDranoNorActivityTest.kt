package com.galrario.features.dranoNor

import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "My care book" card on Home reads its words, and its tap opens "My care book" with the care book's articles;
 * its search lists the article a word of whose title the user types, shows "Nothing found" for a word in none, and
 * erasing the word shows the sections again. The search's close icon shows only while a search runs; a tap on it closes the search.
 */
@RunWith(RobolectricTestRunner::class)
class MyDranoNorActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun careBookCardOnHomeOpensItsArticles() {
        SignedInPatient.server.publish("sections", JSONObject().put("id", "care-book-card").put("title", "Care book").put("priority", 1).put("sectionType", 10000).put("sectionGroup", 1))
        SignedInPatient.publishTextArticle(JSONObject().put("id", "cb1").put("title", "Living with therapy"), 0, 8,
            JSONObject().put("id", "cba1").put("title", "Travelling with your remote").put("summary", "Travel")
                .put("createdDate", "2026-12-01T10:00:00Z"), "cbas1", "Pack it in your carry-on.")
        SignedInPatient.publishTextArticle(JSONObject().put("id", "cb2").put("title", "Your device"), 0, 8,
            JSONObject().put("id", "cba2").put("title", "Charging your remote").put("summary", "Charging")
                .put("createdDate", "2026-12-02T10:00:00Z"), "cbas2", "Charge it once a month.")
        val main = SignedInPatient.openMain("care.book@example.com")

        val careBook = main.getString(R.string.my_drano_nor_activity_text)
        SleepTab.frameUntil({ "care book card on Home: " + SleepTab.shown(main) }) {
            SleepTab.shown(main).containsAll(listOf(careBook, main.getString(R.string.my_care_book_card_text)))
        }
        SleepTab.tapText(main.window.decorView) { it == careBook }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MyDranoNorActivity::class.java.name, intent?.component?.className)
        val book = SleepTab.build(MyDranoNorActivity::class.java, intent)
        // The second section may stand below the first screen (on a small one): the user scrolls down to each.
        val list = (book.binding as app.databinding.ToolbarListBinding2).recyclerView
        listOf("Travelling with your remote", "Charging your remote").forEachIndexed { row, article ->
            SleepTab.frameUntil({ SleepTab.shown(book).toString() }) {
                list.scrollToPosition(row)
                SleepTab.shown(book).containsAll(listOf(careBook, article))
            }
        }

        val search = (book.binding as app.databinding.ToolbarListBinding2).searchInput
        val close = (book.binding as app.databinding.ToolbarListBinding2).icon
        assertFalse("close icon before a search", close.isShown)
        search.setText("travelling")
        SleepTab.frameUntil({ "search for travelling: " + SleepTab.shown(book) }) {
            SleepTab.shown(book).let { it.contains("Travelling with your remote") && "Charging your remote" !in it && "Living with therapy" !in it }
        }
        assertTrue("close icon during a search", close.isShown)
        SleepTab.tap(close)
        assertFalse("close icon after closing", close.isShown)
        search.setText("zebra")
        val nothingFound = book.getString(R.string.nothing_found)
        SleepTab.frameUntil({ "search for zebra: " + SleepTab.shown(book) }) { SleepTab.shown(book).contains(nothingFound) }
        // The user erases the word a letter at a time.
        while (search.text.isNotEmpty()) search.text.delete(search.text.length - 1, search.text.length)
        SleepTab.frameUntil({ "search erased: " + SleepTab.shown(book) }) {
            SleepTab.shown(book).let { it.contains("Living with therapy") && nothingFound !in it }
        }
    }
}
