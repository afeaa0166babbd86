package com.galrario.ble.cyroren

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import app.cyroren.sdk.DeviceSetupPage
import app.navigation.StartActivityNavigation
import com.cyroren.library.webble.WebBluetoothView
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.myDevices.MyDevicesActivity
import com.galrario.features.sleep.SleepTab
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowWebView

/**
 * "Connect Cyroren mat" (StartActivityNavigation(DeviceSetupPage.Setup, …), as the Sleep tab and My devices
 * build it) opens the mat's setup page in the Web Bluetooth view, with the tokens of the patient's mat account; the
 * page's Bluetooth requests go through the app's permission screen, and its "mat associated" notice leads to My devices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CyrorenWebViewActivityTest.ScriptRecordingWebView::class])
class CyrorenWebViewActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @After fun closeScreens() = SleepTab.close()

    /** A web view that keeps every script the app runs in the page (ShadowWebView keeps the last only). */
    @Implements(WebView::class)
    class ScriptRecordingWebView : ShadowWebView() {
        val scripts = CopyOnWriteArrayList<String>()

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts.add(script)
            super.evaluateJavascript(script, callback)
        }
    }

    /** [email] signs in with a mat account and opens the setup page: the screen, and its web view once the page loads. */
    private fun openSetupPage(email: String): Pair<CyrorenWebViewActivity, WebView> {
        val userId = SignedInPatient.signIn(email)
        server.addUserData(userId, "cyroren-account", JSONObject().put("id", "current"))

        val activity = SleepTab.open<CyrorenWebViewActivity>(StartActivityNavigation(DeviceSetupPage.Setup, null))
        var web: WebView? = null
        idleUntil(describe = { "web view: $web" }) {
            web = webView(activity.findViewById(R.id.container))
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return activity to web!!
    }

    private fun webView(view: View?): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { webView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun setupPageAsksBluetoothOfTheUserAndPairingLeadsToMyDevices() {
        val (activity, web) = openSetupPage("mat.patient@example.com")
        val page = shadowOf(web) as ScriptRecordingWebView
        // The setup page, with the CSRF token the backend issued for the mat account.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.matches(Regex("https://inappviews\\.cyroren\\.com/sdk/setup\\?csrf_token=[0-9a-f-]{36}&device_model=63")))
        // A link to the mat's own settings page carries the session's tokens; a link to another site carries none.
        page.webViewClient.shouldOverrideUrlLoading(web, "https://inappviews.cyroren.com/sdk/settings")
        assertFalse(page.lastAdditionalHttpHeaders?.get("accessToken").isNullOrEmpty())
        page.webViewClient.shouldOverrideUrlLoading(web, "https://help.example/mat-guide")
        assertEquals("https://help.example/mat-guide", page.lastLoadedUrl)
        assertEquals(null, page.lastAdditionalHttpHeaders?.get("accessToken"))

        // The page asks for the mat; the app asks the user for Bluetooth, who refuses.
        (page.getJavascriptInterface("AndroidBluetooth") as WebBluetoothView.WebViewJavascriptExecutor)
            .postMessage("""{"type":"requestDevice","callbackID":1,"data":{}}""")
        var ask: android.content.Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { ask = it } != null }
        @Suppress("UNCHECKED_CAST")
        val asking = Robolectric.buildActivity(Class.forName(ask!!.component!!.className) as Class<Activity>, ask).setup().get()
        val request = shadowOf(asking).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })

        // The page learns that the permission is missing, then gets its answer: no device.
        idleUntil(describe = { page.scripts.toString() }) { page.scripts.any { it.startsWith("window.receiveMessageResponse(") } }
        assertEquals(listOf("window.bluetoothStatusHasChanged(3);", "window.receiveMessageResponse(true, {}, 1);"),
            page.scripts.filter { it.startsWith("window.bluetoothStatusHasChanged(3)") || it.startsWith("window.receiveMessageResponse(") })

        // Once the mat is paired the page says so: the app goes to My devices with the "mat associated" message.
        page.webViewClient.shouldOverrideUrlLoading(web, "cyroren://notification?id=1&device_id=MAT-1&device_model_id=63")
        var next: android.content.Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MyDevicesActivity::class.java.name, next!!.component!!.className)
        assertEquals(R.string.mat_associated_notification, next!!.getIntExtra("toast_message_res", 0))
        assertTrue(activity.isFinishing)
    }

    /** On a phone without Bluetooth: the setup page loads and is told that Bluetooth is off. */
    @Test
    fun setupPageOnAPhoneWithoutBluetoothHearsBluetoothIsOff() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        val (activity, web) = openSetupPage("mat.nobluetooth@example.com")
        val page = shadowOf(web) as ScriptRecordingWebView

        page.webViewClient.onPageFinished(web, page.lastLoadedUrl)

        idleUntil(describe = { page.scripts.toString() }) { page.scripts.contains("window.bluetoothStatusHasChanged(0);") }
        assertFalse(activity.isFinishing)
    }
}
