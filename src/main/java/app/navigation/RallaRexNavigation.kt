package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.rallaRex.patient.RallaRexActivity

/**
 * Navigate to RallaRexActivity for result.
 *
 * @property isInitialPairing True for first-time pairing.
 * @property shouldSkipToSync True to skip pairing and go straight to sync.
 * @property isStartingScreen Always false.
 */
class RallaRexNavigation(
    private val isInitialPairing: Boolean,
    private val shouldSkipToSync: Boolean
) : FragmentAttacher() {

    /**
     * Fixed false; this navigation never marks RallaRexActivity as the starting screen.
     */
    private val isStartingScreen: Boolean = false

    override fun attachTo(activity: FragmentActivity) {
        val intent = Intent(activity, RallaRexActivity::class.java).apply {
            putExtra("is_starting_screen", isStartingScreen)
            putExtra("is_initial_pairing", isInitialPairing)
            putExtra("should_skip_to_sync", shouldSkipToSync)
        }
        // The caller's onActivityResult must match request code 889 to receive the pairing result.
        activity.startActivityForResult(intent, 889)
    }
}
