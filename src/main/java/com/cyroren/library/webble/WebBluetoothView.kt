/*
 * Hosts a WebView that fills this FrameLayout and wires it to the Bluetooth bridge. The executor
 * is registered under the JavaScript name AndroidBluetooth so page scripts can post messages to
 * it, and it also evaluates scripts back in the page. The web client routes URLs through the
 * shared interceptor wrapper. The lazy properties are all created during init, which touches them,
 * and destroy tears down the WebView, so no call should follow it.
 */
package com.cyroren.library.webble

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

/**
 * This view can be added inside any view controller to be able to use the web application.
 */
class WebBluetoothView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val webView: WebView by lazy { WebView(context) }
    private val webViewJavascriptExecutor: WebViewJavascriptExecutor by lazy { WebViewJavascriptExecutor(webView) }
    private val webBluetoothJavascriptInterface: WebBluetoothJavascriptInterface by lazy {
        WebBluetoothJavascriptInterface(
            context, webViewJavascriptExecutor
        )
    }

    /**
     * Allows external users to prevent the view from processing some urls.
     */
    private val interceptor: UrlInterceptorWrapper = UrlInterceptorWrapper()

    init {
        addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        with(webView.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            databaseEnabled = true
            domStorageEnabled = true
        }


        // Remote debugging of web contents is turned on only when the app's application info
        // carries the debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView.addJavascriptInterface(webViewJavascriptExecutor, "AndroidBluetooth")
        webView.webViewClient = WebBluetoothWebClient(
            context, webBluetoothJavascriptInterface,
            interceptorWrapper = interceptor
        )
    }

    fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    fun destroy() {
        webBluetoothJavascriptInterface.destroy()

        removeAllViews()
        with(webView) {
            clearHistory()
            clearCache(true)
            destroy()
        }

    }

    fun goBack() {
        webView.goBack()
        // cancelAll runs after every back navigation, even when there was no history to go back
        // to.
        webBluetoothJavascriptInterface.cancelAll()
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun setUrlInterceptor(interceptor: (WebView, Uri) -> Boolean) {
        // The wrapper instance is the one handed to the web client, so a replaced lambda applies
        // from the next navigation; returning true stops the WebView from loading that URL.
        this.interceptor.value = interceptor
    }

    inner class WebViewJavascriptExecutor(private val webView: WebView) : JavascriptExecutor {

        override var listener: JavascriptExecutor.Listener? = null

        override fun execute(script: String) {
            webView.evaluateJavascript(script) { }
        }

        @JavascriptInterface
        fun postMessage(message: String) {
            WebBluetooth.logger?.debug(WebViewJavascriptExecutor::class.java.simpleName, message)
            listener?.onMessagePosted(message)
        }

    }
}
