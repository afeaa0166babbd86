/*
 * A layout listener that keeps only a weak reference to its BaseActivity. On each layout pass it
 * looks for the update web view, and once the view exists it unregisters itself and opens the
 * store page in it.
 */
package app.config

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import app.base.BaseActivity
import app.chart.FeatureFlags.Companion.openStoreOnWebView
import java.lang.ref.WeakReference

class UpdateLayoutListener(val activityRef: WeakReference<BaseActivity>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activityRef.get()?.let { activity ->
            val webView = activity.findViewById<WebView>(R.id.webview_app_update)
            if (webView != null) {
                // The listener is removed before opening the store, so later layout passes do not
                // open it again.
                activity.findViewById<ViewGroup>(android.R.id.content)?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(this)
                activity.openStoreOnWebView(webView)
            }
        }
    }
}
