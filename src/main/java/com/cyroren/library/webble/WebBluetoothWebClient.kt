/*
 * Decides which navigations the WebView handles itself and pushes device details into each page.
 * Both shouldOverrideUrlLoading overloads funnel into one Uri-based check and fall back to the
 * default behaviour when it declines. On page start, the polyfill script is evaluated, and once it
 * finishes, Bluetooth status, SDK version, locale, phone model and clock mode are sent.
 * onPageFinished sends the same set again.
 */
package com.cyroren.library.webble

import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyroren.library.webble.background.getClockMode
import java.util.Locale

internal class WebBluetoothWebClient(
    private val context: Context,
    private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface,
    private val interceptorWrapper: UrlInterceptorWrapper? = null
) : WebViewClient() {

    companion object {
        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return if (shouldOverrideUrlLoading(view, uri)) true else super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)  // Implement also deprecated method anyway.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return if (shouldOverrideUrlLoading(view, url)) true else super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The interceptor is asked first. Otherwise, any non-http(s) URI that some activity can open,
     * such as a tel: link, is handed off in a new task, and http(s) always stays in the WebView.
     * For example, an intercepted https URL returns true without loading, while a custom scheme
     * with no matching activity returns false.
     */
    private fun shouldOverrideUrlLoading(view: WebView, uri: Uri): Boolean {
        val context = view.context
        val isHttpScheme = uri.scheme in listOf(SCHEME_HTTP, SCHEME_HTTPS)
        val intent = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A missing wrapper or an unset lambda counts as false through the == true comparison.
        val asked = interceptorWrapper?.value?.invoke(view, uri) == true
        return if (asked) {
            true
        } else if (!isHttpScheme && intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // A device without a Bluetooth adapter reports OFF, the same as a disabled one.
        webBluetoothJavascriptInterface.sendBluetoothStatus(if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) BluetoothStatus.ON else BluetoothStatus.OFF)
        webBluetoothJavascriptInterface.sendSdkVersion("6.4.2")
        webBluetoothJavascriptInterface.sendLocale(Locale.getDefault())
        webBluetoothJavascriptInterface.sendPhoneModel(Build.MODEL)
        webBluetoothJavascriptInterface.sendClockMode(context.getClockMode().key)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // The values are sent from the evaluation callback, so they reach the page only after the
        // polyfill has run.
        view.evaluateJavascript(PolyfillScript.get(view.context)) {
            webBluetoothJavascriptInterface.sendBluetoothStatus(if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) BluetoothStatus.ON else BluetoothStatus.OFF)
            webBluetoothJavascriptInterface.sendSdkVersion("6.4.2")
            webBluetoothJavascriptInterface.sendLocale(Locale.getDefault())
            webBluetoothJavascriptInterface.sendPhoneModel(Build.MODEL)
            webBluetoothJavascriptInterface.sendClockMode(context.getClockMode().key)
        }
    }
}
