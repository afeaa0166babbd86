package account.profile

import app.ui.DialogEventListener
import android.content.DialogInterface
import timber.log.Timber

/**
 * Handles the result of the logout confirmation dialog
 */
class LogoutDialogListener(val parent: AccountFragment) : DialogEventListener {
    /**
     * Tracks the confirmation before starting the refresh, so the event is logged even if the
     * coroutine fails.
     */
    override fun onButtonClick(dialog: DialogInterface?, which: Int) {
        // user tapped logout
        parent.createViewModel().trackEvent(
            "Interaction",
            "Button Press",
            "Logout confirmation",
            null
        )
        // Same logout as the no-unsynced-data path; it runs in the view model's scope.
        parent.logout()
    }

    override fun onCancel(dialog: DialogInterface?) {
        parent.createViewModel().trackEvent(
            "Interaction",
            "Button Press",
            "Try Later",
            null
        )
        // Cancelling only logs; no logout work is started.
        Timber.d("Alert Dialog has been canceled")
    }
}
