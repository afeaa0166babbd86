/*
 * Logs the caller's class, then restarts the app at the splash screen and asks it to prompt for
 * service agreements.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.splash.SplashActivity
import timber.log.Timber

/**
 * Navigate back to SplashActivity.
 *
 * Passes prompt_service_agreements=true and starts a fresh task.
 */
class SplashNavigation : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        Timber.i("TOS Navigating to SplashActivity from ${activity.javaClass}")
        val intent = Intent(activity, SplashActivity::class.java).apply {
            putExtra("prompt_service_agreements", true)
            // NEW_TASK with CLEAR_TASK finishes the activities of the existing task, so the splash
            // screen becomes the task's root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
    }
}
