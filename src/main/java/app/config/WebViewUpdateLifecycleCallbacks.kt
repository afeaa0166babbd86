/*
 * Activity lifecycle callbacks that show the in-app update web view on creation of one of four
 * listed activities, as long as updateDialogShown is still false. If the web view is found at
 * once, the store page opens immediately. Otherwise an UpdateLayoutListener waits for the content
 * view's layout. Every other lifecycle callback is empty.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import app.base.BaseActivity
import app.chart.FeatureFlags.Companion.openStoreOnWebView
import com.galrario.features.landing.LandingActivity
import com.galrario.features.main.MainActivity
import com.galrario.features.registration.RegistrationActivity
import com.galrario.features.signInFlow.SignInActivity
import java.lang.ref.WeakReference

class WebViewUpdateLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Set from the value observed on openStoreOnWebView. Once true, later supported activities
     * skip the update view.
     */
    var updateDialogShown = false
    val supportedActivities = listOf(
        LandingActivity::class.java,
        MainActivity::class.java,
        SignInActivity::class.java,
        RegistrationActivity::class.java
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Matching is on the exact class, so subclasses of the listed activities are not
        // supported.
        val isSupportedActivityType = supportedActivities.find {
            activity::class.java == it
        }
        if (isSupportedActivityType != null && activity is BaseActivity && !updateDialogShown) {
            val webView = activity.findViewById<WebView>(R.id.webview_app_update)
            if (webView == null) {
                // The web view is not laid out yet, so wait for the next layout pass
                activity.findViewById<ViewGroup>(android.R.id.content)?.viewTreeObserver
                    ?.addOnGlobalLayoutListener(UpdateLayoutListener(WeakReference(activity)))
            } else {
                // The observation is bound to the activity's lifecycle, so it stops when that
                // activity is destroyed.
                activity.openStoreOnWebView(webView)
                    .observe(activity) {
                        updateDialogShown = it
                    }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // no implementation
    }

    override fun onActivityResumed(activity: Activity) {
        // no implementation
    }

    override fun onActivityPaused(activity: Activity) {
        // no implementation
    }

    override fun onActivityStopped(activity: Activity) {
        // no implementation
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no implementation
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no implementation
    }
}
