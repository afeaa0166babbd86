package app.viewmodels

import app.navigation.SignInNavigation
import app.message.ui.MessageUiItem
import app.remote.demo.SelectRemoteTypeUiItem
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel

/**
 * One no-argument action shared by field observers and dialog buttons; kind selects what runs on
 * target. Built from a function, it runs that function.
 */
class UiActionLambda(private val target: Any?, private val kind: Int) : () -> Unit {

    constructor(action: () -> Unit) : this(action, -1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            -1 -> (target as () -> Unit).invoke()
            // A new option choice clears the "nothing selected" error.
            2 -> (target as CheckBoxRadioButtonsUiItem).isErrorVisible.set(false)
            // A pending selection shows as processing; DelayedLoadingReset clears it later.
            5 -> (target as SelectRemoteTypeUiItem).let {
                it.isProcessingSelection.set(it.isSelectionPending.get() == true)
            }
            // After the password change the user signs in again on a fresh task.
            8 -> (target as ResetPasswordViewModel).navigate(SignInNavigation(clearTask = true))
            // A day's new alert shows in its banner (title, message, action): the banner's button hands the
            // alert on by these ids.
            12 -> (target as CyrorenSleepDateUiItem).tendency.get()?.let { alert ->
                target.infoBanner.set(MessageUiItem().apply { title.set(alert.titleId); description.set(alert.messageId); button.set(alert.actionId) })
            }
            else -> Unit
        }
    }
}
