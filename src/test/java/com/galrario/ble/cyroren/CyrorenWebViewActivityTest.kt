package com.galrario.ble.cyroren

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.cyroren.sdk.DeviceSetupPage
import app.navigation.StartActivityNavigation
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J47: "Connect Cyroren mat" (StartActivityNavigation(DeviceSetupPage.Setup, …), as the Sleep tab and My devices
 * build it) opens the mat's setup page in the Web Bluetooth view, with the tokens of the patient's mat account.
 */
@RunWith(RobolectricTestRunner::class)
class CyrorenWebViewActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    private fun webView(view: View?): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { webView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun setupOpensTheMatSetupPageWithItsBridgeAndThePageCanCloseIt() {
        val userId = SignedInPatient.signIn("mat.patient@example.com")
        server.addUserData(userId, "cyroren-account", JSONObject().put("id", "current"))

        val activity = SleepTab.open<CyrorenWebViewActivity>(StartActivityNavigation(DeviceSetupPage.Setup, null))
        var web: WebView? = null
        idleUntil(describe = { "web view: $web" }) {
            web = webView(activity.findViewById(R.id.container))
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }

        // The setup page, with the CSRF token the backend issued for the mat account.
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.matches(Regex("https://inappviews\\.cyroren\\.com/sdk/setup\\?csrf_token=[0-9a-f-]{36}&device_model=63")))
        // The page talks to the mat through the Web Bluetooth bridge.
        assertNotNull(shadowOf(web).getJavascriptInterface("AndroidBluetooth"))
        // The page's close link ends the screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web!!, "cyroren://close")
        assertTrue(activity.isFinishing)
    }
}
