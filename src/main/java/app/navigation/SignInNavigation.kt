package app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.galrario.features.signInFlow.SignInActivity

/**
 * Navigate to SignInActivity.
 *
 * @property isNoUser Whether to open in "no user" state.
 * @property clearTask Add FLAG_ACTIVITY_CLEAR_TOP to the intent.
 * @property showPromptUpdated Tell SignInActivity to show the "prompt successfully updated"
 *                             confirmation.
 * @property redirectToMsal Passed to SignInActivity as REDIRECT_TO_MSAL.
 */
class SignInNavigation @JvmOverloads constructor(
    private val isNoUser: Boolean = false,
    private val clearTask: Boolean = false,
    private val showPromptUpdated: Boolean = false,
    private val redirectToMsal: Boolean = false
) : FragmentAttacher() {

    override fun attachTo(activity: FragmentActivity) {
        val intent = Intent(activity, SignInActivity::class.java)
        intent.putExtra("IS_NO_USER", isNoUser)
        intent.putExtra("prompt_successfully_updated_dialog", showPromptUpdated)
        // All three extras are always sent, so the receiver sees false rather than absent by
        // default.
        intent.putExtra("REDIRECT_TO_MSAL", redirectToMsal)
        if (clearTask) {
            // Despite the name, only CLEAR_TOP is added; the task itself is not cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
    }
}
