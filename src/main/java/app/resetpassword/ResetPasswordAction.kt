/*
 * Runs one step of the reset-password flow on the view model, chosen by actionId. Step 0 loads the
 * password configuration and publishes it as a result. Step 1 validates the input and, on success,
 * queues step 2 on the main thread. Any other id shows the password-changed dialog. Failures from
 * either use case go to viewModel.showError.
 */
package app.resetpassword

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SingleButtonDialogUiModel
import app.list.SuccessResult
import app.settings.SettingsState
import app.viewmodels.UiActionLambda
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.R
import com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel

internal class ResetPasswordAction(private val viewModel: ResetPasswordViewModel, private val actionId: Int) :
    Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val result =
                    viewModel.fetchPasswordConfigurationAction.fetchSignUpConfiguration()
                if (result is Ok) {
                    // The configuration is stored on resetPasswordInput, and that same input
                    // becomes the SettingsState preferences, so the fragment reads the
                    // configuration back from the result.
                    viewModel.resetPasswordInput.apply {
                        configurationEntity =
                            result.value
                    }
                    val suCEntity =
                        SettingsState()
                    suCEntity.preferences =
                        viewModel.resetPasswordInput
                    val uiItem =
                        SuccessResult(suCEntity)
                    // LiveData.value may only be set on the main thread, so off it the result goes
                    // to the main-thread executor through ShowResultRunnable.
                    if (Looper.myLooper() == Looper.getMainLooper()) viewModel.resultLiveData.value =
                        uiItem else viewModel.appExecutors().mainThread.execute(
                        ShowResultRunnable(viewModel, uiItem)
                    )
                } else if (result is Err) {
                    viewModel.showError(e = result.error)
                }
            }
            1 -> {
                // Validates the new password input and, when valid, submits the reset request
                val result = viewModel.validateResetPasswordAction.execute(viewModel.resetPasswordInput)
                if (result is Ok) {
                    // Because step 2 is posted to the main thread rather than run inline, it can
                    // set dialogLiveData.value directly.
                    viewModel.appExecutors().mainThread.execute(
                        ResetPasswordAction(
                            viewModel,
                            2
                        )
                    )
                } else if (result is Err) viewModel.showError(e = result.error)
            }
            else -> {
                val uiItem = SingleButtonDialogUiModel(
                    viewModel.resourceProvider().getString(R.string.title_password_changed),
                    viewModel.resourceProvider().getString(R.string.label_password_changed_content),
                    viewModel.resourceProvider().getString(R.string.label_password_changed_button),
                    UiActionLambda(viewModel, 8)
                )
                viewModel.dialogLiveData.value = uiItem
                viewModel.trackAlert("Alert - Password has been changed successfully, please login","change_password")
            }
        }
    }
}
