package app.navigation

import androidx.fragment.app.FragmentActivity

/**
 * Navigate to a main dashboard section by mapping a SectionClick to the
 * appropriate activity intent via SectionIntents.
 *
 * @property sectionClick Which section to navigate to (see [app.callbacks2.SectionClick]).
 * @property isFromNotification Passed through to SectionIntents.
 * @property forResult If true, uses startActivityForResult; otherwise startActivity.
 */
class SectionClickNavigation(
    private val sectionClick: app.callbacks2.SectionClick,
    private val isFromNotification: Boolean,
    private val forResult: Boolean
) : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        // The intent comes entirely from SectionIntents; this class only chooses how to start it.
        val intent = app.ui.SectionIntents.createSectionIntent(activity, sectionClick, isFromNotification)
        if (forResult) {
            // Results arrive in the caller's onActivityResult under request code 4142, only when
            // forResult is true.
            activity.startActivityForResult(intent, 4142)
        } else {
            activity.startActivity(intent)
        }
    }
}
