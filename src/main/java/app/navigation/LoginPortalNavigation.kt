/*
 * Opens a fixed login portal address as a web link in whichever app handles ACTION_VIEW.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

class LoginPortalNavigation : FragmentAttacher() {
    override fun attachTo(fragmentActivity: FragmentActivity) {
        try {
            fragmentActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://portal.vendornet.example/login"),
                ),
            )
        } catch (exception: ActivityNotFoundException) {
            // When no app can open the link, the failure is only logged at debug level and the
            // user sees nothing.
            Timber.d(exception.message)
        }
    }
}
