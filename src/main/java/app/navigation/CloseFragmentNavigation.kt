package app.navigation

import androidx.fragment.app.FragmentActivity

/**
 * Closes the screen the fragment is shown in by finishing its activity.
 */
class CloseFragmentNavigation : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        activity.finish()
    }
}
