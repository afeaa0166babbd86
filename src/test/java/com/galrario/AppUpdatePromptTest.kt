package com.galrario

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galrario.features.SignedInPatient
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity
import com.galrario.features.main.StartToMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The landing screen reads the store page's version in its hidden web view; when it is newer, the app asks for an update and opens that listing. */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {
    private val start = StartRoute()

    @After
    fun forgetRemoteSdk() {
        start.close()
        StartTestApp.forgetRemoteSdk()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun newerStoreVersionAsksForAnUpdate() {
        SignedInPatient.publishSignUpConfiguration(StartTestApp.backend, "US" to "United States")
        StartToMain.chooseCountry(start.run(StartRoute.SPLASH, StartRoute.COUNTRY, 20_000) as CountryOfResidenceActivity)
        val landing = start.then(StartRoute.LANDING, 20_000)
        assertEquals(StartRoute.LANDING, landing.javaClass.name)

        // The landing screen opens the store page in its hidden web view once it is laid out.
        val page = landing.findViewById<WebView>(R.id.webview_app_update)
        StartToMain.idleUntil("the store page opens") { shadowOf(page).lastLoadedUrl != null }
        assertEquals("https://play.google.com/store/apps/details?id=com.galrario", shadowOf(page).lastLoadedUrl)
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl) // the store page has loaded
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue("\"3.5.0\"") // the version it shows
        shadowOf(landing.mainLooper).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(landing.getString(R.string.update_app_dialog_title)))
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(landing.mainLooper).idle()
        val store = shadowOf(landing).nextStartedActivity ?: shadowOf(landing.application).nextStartedActivity
        assertEquals("market://details?id=com.galrario", store?.dataString) // the listing whose version was read
    }
}
