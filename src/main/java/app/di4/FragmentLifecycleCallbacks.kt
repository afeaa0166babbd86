package app.di4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection

/**
 * Injects each fragment that is a ScreenContract when it is created.
 */
class FragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
	override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
		if (f is ScreenContract) {
			AndroidSupportInjection.inject(f)
		}
	}
}
