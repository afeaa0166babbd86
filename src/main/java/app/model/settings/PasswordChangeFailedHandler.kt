/*
 * Logs the user out and, only when logout returns Ok, logs an analytics event and posts a
 * single-button failure dialog to dialogLiveData. An Err result returns silently with no dialog.
 * handle suspends, so the caller's coroutine context decides which thread setValue runs on.
 */
package app.model.settings

import app.list.SingleButtonDialogUiModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.features.account.changePassword.ChangePasswordViewModel

class PasswordChangeFailedHandler(private val viewModel: ChangePasswordViewModel) {

    suspend fun handle() {
        val passwordResetResult = viewModel.logoutUseCase.logout()
        // The value inside Ok is never inspected. Any Ok shows the dialog, whereas
        // ChangePasswordTask reads the boolean before logging its event.
        when (passwordResetResult) {
            is Err -> return
            is Ok -> {
                viewModel.logEvent(
                    title = "Alert - Problem occurred changing password. Sign in and try again",
                    screen = "change_password"
                )
                // The dialog's onClick only tracks the press and does not navigate.
                val alertAPIFailedUiModel = SingleButtonDialogUiModel(
                    title = viewModel.resources().getString(R.string.alert__top_title__alter),
                    message = viewModel.resources().getString(R.string.alert__body__problem_occurred_sign_in_and_try_again),
                    button = viewModel.resources().getString(R.string.shared_yes),
                    onClick = {
                        viewModel.trackEvent("Interaction", "Button Press", "Ok", null)
                    }
                )

                viewModel.dialogLiveData.setValue(alertAPIFailedUiModel)
            }
        }
    }

}
