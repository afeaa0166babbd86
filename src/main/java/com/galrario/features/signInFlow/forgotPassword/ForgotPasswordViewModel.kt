/*
 * Handles the code step of a forgot-password flow. submitVerificationCode posts a SettingsState
 * with session ButtonLoading on alertLiveData, then gives the code and the sessionCodeType flag to
 * a BackgroundTask on the network executor. The send and resend actions it is given are kept as
 * public fields.
 */
package com.galrario.features.signInFlow.forgotPassword

import app.auth.JsonApiClient
import app.auth.JsonApiGateway
import app.auth.JsonApiHelper
import app.auth2.ForgotPasswordEntity
import app.list.LoadingType
import app.list.ViewModelHolder
import app.settings.SettingsState
import app.signup.validation.ResendLimiter
import app.notifications.BackgroundTask
import com.galrario.features.base.BaseViewModel

// Deprecated because forgot password is part of the B2C flow now.
@Deprecated("Forgot password is part of the B2C flow via MSAL")
class ForgotPasswordViewModel(
    val forgotPasswordSendEmailAction: JsonApiHelper,
    val forgotPasswordSendEmailCodeAction: JsonApiGateway,
    val forgotPasswordSendPhoneCodeAction: JsonApiClient,
    val emailResendAttemptsAction: ResendLimiter,
    val phoneResentAttemptsActions: ResendLimiter
) : BaseViewModel() {
    /**
     * Lateinit: reading it before it is assigned throws.
     */
    lateinit var forgotPasswordEntity: ForgotPasswordEntity

    fun submitVerificationCode(code: String, sessionCodeType: Boolean) {
        val settingsState = SettingsState()
        settingsState.session = LoadingType.ButtonLoading
        // The loading state is posted before the network work is queued.
        alertLiveData.postValue(ViewModelHolder(settingsState))
        executors().networkIO.execute(BackgroundTask(this, sessionCodeType, code))
    }
}
