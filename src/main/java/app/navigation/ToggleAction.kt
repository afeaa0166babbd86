package app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * Opens this app's store page for the "Update" button, falling back to the web page when no
 * activity handles the market scheme. With finishCurrent the current activity is finished too.
 */
class ToggleAction(private val finishCurrent: Boolean) : FragmentAttacher() {
    override fun attachTo(fragmentActivity: FragmentActivity) {
        val id = fragmentActivity.packageName
        try {
            fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
        if (finishCurrent) {
            fragmentActivity.finish()
        }
    }
}
