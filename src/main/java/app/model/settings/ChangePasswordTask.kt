/*
 * Runs one of two password-change steps, chosen by action. With 0 it fetches the sign-up
 * configuration, stores it in the view model's stateMapper and posts the loading UI item to
 * alertLiveData. With any other value it validates stateMapper and, on success, logs out in
 * viewModelScope and then shows a single-button dialog. Errors from either step go to showError.
 */
package app.model.settings

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.list.SingleButtonDialogUiModel
import app.list.SuccessResult
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.R
import com.galrario.features.account.changePassword.ChangePasswordViewModel
import kotlinx.coroutines.launch

/**
 * action is compared only with 0. Every other value, negative ones included, takes the
 * validate-and-logout branch.
 */
internal class ChangePasswordTask(val viewModel: ChangePasswordViewModel, val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val result =
                    viewModel.fetchPasswordConfigurationAction.fetchSignUpConfiguration()

                when (result) {
                    is Ok -> {
                        // The configuration is stored in stateMapper before the UI item is built,
                        // so uiItem.input, assigned further down, already carries it.
                        viewModel.stateMapper.configurationEntity = result.value
                        val pass = result.value?.passwordRequirements
                        val uiItem = viewModel.loadingUiItem
                        // If the requirements are null or empty, this first update is skipped and
                        // the item's label keeps whatever value it already had.
                        if (pass != null && pass.isNotEmpty()) {
                            uiItem.label = pass
                            val update = SuccessResult(uiItem)
                            // LiveData is set directly on the main thread, otherwise through the main executor
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                viewModel.alertLiveData.value = update
                            } else {
                                viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, update))
                            }
                        }
                        // The second post always happens on Ok. So when requirements exist,
                        // alertLiveData receives the same uiItem twice, and the second time its
                        // input is set.
                        viewModel.hideLoading()
                        uiItem.input = viewModel.stateMapper
                        val update = SuccessResult(uiItem)
                        // This uses the same thread choice as above: a direct assignment on the
                        // main looper, and the main-thread executor otherwise.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.alertLiveData.value = update
                        } else {
                            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, update))
                        }
                    }
                    is Err -> viewModel.showError(e = result.error)
                }
            }
            else -> {
                // Validation runs synchronously on whatever thread executes this Runnable. Only
                // the logout is moved into a coroutine.
                var result = viewModel.validateChangePasswordAction.validate(
                    viewModel.stateMapper
                )
                when (result) {
                    is Ok -> {
                        // logout suspends, so it runs in viewModelScope. viewModelScope
                        // dispatches on the main thread, which allows dialogLiveData to be set
                        // directly below.
                        viewModel.viewModelScope.launch {

                            val loadResult = viewModel.logoutUseCase.logout()
                            // A failed logout is treated as false. That only skips the analytics
                            // event below, because the dialog is still shown.
                            val isPasswordReset =
                                if (loadResult is Ok)
                                    loadResult.value
                                else
                                    false

                            if (isPasswordReset) {
                                viewModel.logEvent(
                                    title = "Alert - Password has been changed successfully, please login",
                                    screen = "change_password"
                                )
                            }

                            // The success dialog is built and posted whether or not
                            // isPasswordReset is true. Its button tracks the press and then
                            // navigates.
                            val newAlert = SingleButtonDialogUiModel(
                                title = viewModel.resources().getString(R.string.alter__top_title__altered),
                                message = viewModel.resources().getString(R.string.alert__body__password_changed),
                                button = viewModel.resources().getString(R.string.shared_yes),
                                onClick = {
                                    viewModel.trackEvent("Interaction", "Button Press", "OK", null)
                                    viewModel.navigate(NavigationAction(SimpleNavigation(25)))
                                }
                            )
                            viewModel.dialogLiveData.setValue(newAlert)

                        }
                    }
                    is Err -> viewModel.showError(e = result.error)
                }
            }
        }
    }
}
