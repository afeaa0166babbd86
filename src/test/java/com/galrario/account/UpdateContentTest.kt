/*
 * Publishes one article before the patient signs in and another after. It then confirms Update
 * content in the Menu tab through its dialog and looks for the second title in the Resources tab.
 * The test's check is scrollTo finding that title; there is no assertion of its own.
 */
package com.galrario.account

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.BottomNavBinding
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in patient confirms "Update content" in the Menu tab; the article published since the sign-in is
 * stored and the Resources tab lists it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateContentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /**
     * Closes the screens so their background work does not run into the next test.
     */
    @After fun closeScreens() = StartToMain.close()

    @Test
    fun updateContentShowsTheNewArticle() {
        SignedInPatient.publishTextArticle(JSONObject().put("id", "s1").put("title", "Basics"), 0, 5,
            JSONObject().put("id", "a1").put("title", "Wearing your remote").put("summary", "Wear")
                .put("createdDate", "2026-12-01T10:00:00Z"), "as1", "Wear it nightly.")
        // Main opens after the first article is published, so only the second one needs the
        // update.
        val main = SignedInPatient.openMain("update.patient@example.com")
        SignedInPatient.publishTextArticle(JSONObject().put("id", "s2").put("title", "Therapy"), 0, 5,
            JSONObject().put("id", "a2").put("title", "Cleaning your remote").put("summary", "Care")
                .put("createdDate", "2026-12-02T10:00:00Z"), "as2", "Wipe it with a dry cloth.")

        // Index 3 opens the tab that holds Update content, and index 2 later opens the one listing
        // articles.
        StartToMain.tapTab(main, 3)
        // Read from resources, so the match follows the app's own string.
        val update = main.getString(R.string.update_contents)
        SignedInPatient.scrollTo(main, update)
        SleepTab.tapText(main.window.decorView) { it == update }
        // Tapping the row only shows a confirmation; the update starts from its positive button.
        idleUntil(describe = { "the confirmation shows" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(describe = { "the update is still loading" }) { (main.binding as BottomNavBinding).contentGroup.visibility != View.VISIBLE }

        StartToMain.tapTab(main, 2)
        // Fails if the new title cannot be reached on the tab, which makes it the test's
        // assertion.
        SignedInPatient.scrollTo(main, "Cleaning your remote")
    }
}
