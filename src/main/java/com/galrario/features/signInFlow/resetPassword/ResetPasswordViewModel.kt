/*
 * Submits a reset-password request. submitResetPassword stores its input, posts GenericLoading on
 * alertLiveData, then runs ResetPasswordAction kind 0 on the network executor with this view
 * model.
 */
package com.galrario.features.signInFlow.resetPassword

import app.auth.ValidateResetPasswordAction
import app.auth2.ForgotPasswordEntity
import app.list.LoadingType
import app.list.ViewModelHolder
import app.resetpassword.ResetPasswordAction
import app.settings.SettingsState
import app.signup.validation.SignUpConfigurationFetcher
import com.galrario.features.base.BaseViewModel

// Deprecated because forgot password is part of the B2C flow now.
@Deprecated("Forgot password is part of the B2C flow via MSAL")
class ResetPasswordViewModel(
    val fetchPasswordConfigurationAction: SignUpConfigurationFetcher,
    val validateResetPasswordAction: ValidateResetPasswordAction
) : BaseViewModel() {
    lateinit var resetPasswordInput: ForgotPasswordEntity

    fun submitResetPassword(input: ForgotPasswordEntity) {
        // Assigned before the task is queued, so it is already set when the background work
        // starts.
        this.resetPasswordInput = input
        val settingsState = SettingsState()
        settingsState.session = LoadingType.GenericLoading
        alertLiveData.postValue(ViewModelHolder(settingsState))
        executors().networkIO.execute(ResetPasswordAction(this, 0))
    }
}
