package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * The "Update" button's navigation: opens this app's store page, falling back to the web page when
 * no activity handles the market scheme. finishActivity also closes the current screen.
 */
class ToggleAction(private val finishActivity: Boolean) : FragmentAttacher() {

    override fun attachTo(fragmentActivity: FragmentActivity) {
        val packageName = fragmentActivity.packageName
        try {
            fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            fragmentActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        if (finishActivity) {
            fragmentActivity.finish()
        }
    }
}
