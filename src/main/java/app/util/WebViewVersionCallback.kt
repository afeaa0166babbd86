/*
 * Compares a web app version, received as a quoted string, against the minimum 3.4.2 and passes
 * the result to the action.
 */
package app.util

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.ble.parseVersion

class WebViewVersionCallback(private val webView: WebView, private val action: (Context, Boolean) -> Unit, private val notificationShown: MutableLiveData<Boolean>) :
    ValueCallback<String> {

    override fun onReceiveValue(version: String) {
        val minVersion = parseVersion("3.4.2")
        val webAppVersion = parseVersion(version.trim('\"'))
        val activity = webView.context
        // Nothing runs unless the WebView's context is a BaseActivity.
        if (activity is BaseActivity) {
            // The flag is true when compareVersion returns a negative value.
            action(activity, minVersion.compareVersion(webAppVersion) < 0)
            notificationShown.postValue(true)
        }
    }
}
