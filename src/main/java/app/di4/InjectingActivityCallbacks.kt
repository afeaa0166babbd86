/*
 * Hooks into activity creation to run Dagger injection and to attach fragment lifecycle callbacks;
 * the other lifecycle events are ignored.
 */
package app.di4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector

class InjectingActivityCallbacks : Application.ActivityLifecycleCallbacks {

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// Only activities that implement ScreenContract or HasAndroidInjector are injected, and
		// other activities are left untouched.
		if (activity is ScreenContract || activity is HasAndroidInjector) {
			AndroidInjection.inject(activity)
		}
		if (activity is FragmentActivity) {
			// Passing true also covers fragments in child fragment managers, and a new callbacks
			// object is registered for each created activity.
			activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
				FragmentLifecycleCallbacks(),
				true
			)
		}
	}

	override fun onActivityStarted(activity: Activity) = Unit

	override fun onActivityResumed(activity: Activity)  = Unit

	override fun onActivityPaused(activity: Activity)  = Unit

	override fun onActivityStopped(activity: Activity)  = Unit

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

	override fun onActivityDestroyed(activity: Activity)  = Unit
}
