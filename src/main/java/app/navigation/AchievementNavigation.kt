/*
 * Opens the achievement detail screen for one achievement id and passes along whether it should
 * show a modal. Nothing is started or logged when the host activity is a ResultHandler or the
 * splash screen.
 */
package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base.ResultHandler
import com.galrario.features.achievements.details.AchievementActivity
import com.galrario.features.splash.SplashActivity
import timber.log.Timber

class AchievementNavigation(
    private val achievementId: String,
    private val showModal: Boolean,
) : FragmentAttacher() {
    override fun attachTo(fragmentActivity: FragmentActivity) {
        // For example, a host that is a SplashActivity gives false, and the call does nothing.
        val shouldNavigate = fragmentActivity !is ResultHandler && fragmentActivity !is SplashActivity
        // The message is built on every call but logged only when navigation happens.
        val string = "ACH ToAchievement: achievement id $achievementId should display modal $showModal"
        if (shouldNavigate) {
            Timber.i(string)
            Timber.i("ACH AchievementActivity started from " + fragmentActivity.javaClass)
            // 65536: open without a transition animation
            fragmentActivity.startActivity(
                Intent(
                    fragmentActivity,
                    AchievementActivity::class.`java`,
                ).putExtra("achievement_id", achievementId).putExtra("should_display_modal", showModal)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
            )
        }
    }
}
