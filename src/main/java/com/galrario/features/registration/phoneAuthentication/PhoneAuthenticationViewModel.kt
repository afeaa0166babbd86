/*
 * Drives the phone-number step of registration, checking demo mode and connectivity before
 * requesting a code and choosing a loading indicator from the step currently shown. The actual
 * work is handed to the network executor through runnables built from this ViewModel, an argument
 * and a fixed integer, so results arrive outside these methods. signUpValidationEntity must be
 * assigned before any send, resend or reset, since each of these clears its errors.
 * currentAuthenticationStep is optional and is read only for analytics.
 */
package com.galrario.features.registration.phoneAuthentication

import com.galrario.features.base.BaseViewModel
import app.chart.Config
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import app.list.InlineErrorEvent
import io.michaelrocks.libphonenumber.android.Phonenumber
import login.DecideLoginBluetoothUnpairAction
import app.list.ShareContent
import app.list.MessageDialogUiModel
import app.list.FailureResult
import app.list.LoadingType
import app.list.ViewModelHolder
import app.list.SuccessResult
import app.navigation.NavigationAction
import app.navigation.ActivityRouteNavigation
import app.phone.DialogButtonAction
import app.phone.CancelDialogAction
import app.phone.PhoneFlowStep
import app.phone.PhoneFlowState
import phonevalidation.ValidateSignUpRemotePhoneNumberAction
import app.mapping.SignUpCodeValidator
import registration.CreateAccountAction
import app.signup.validation.ResendLimiter
import app.di.DeferredActionRunnable
import app.signup2.AccountDetails
import app.ui.DialogConfigs
import app.sync.scheduling.DispatchRunnable
import com.galrario.R

class PhoneAuthenticationViewModel(
    val validateSignUpRemotePhoneNumberAction: ValidateSignUpRemotePhoneNumberAction,
    val verifySignUpRemotePhoneNumberAction: SignUpCodeValidator,
    val trackResendAttemptsAction: ResendLimiter,
    val createAccountAction: CreateAccountAction,
    val decideLoginBluetoothUnpairAction: DecideLoginBluetoothUnpairAction
) : BaseViewModel() {

    lateinit var signUpValidationEntity: AccountDetails
    /**
     * Only showCancelRegistrationDialog reads this, and it checks isInitialized first.
     */
    lateinit var currentAuthenticationStep: PhoneFlowStep

    fun validatePhoneNumber(phoneNumber: Phonenumber.PhoneNumber) {
        if (Config.demoMode) {
            this.sendVerificationCode(phoneNumber)
            return
        }

        // Because this is fixed to a ConnectionError, the when below always takes the same branch
        // whatever the device state.
        val connectionStatus: Any = ConnectionError(R.string.message_connect_network, false)

        // Demo mode and an available network both go straight to sendVerificationCode; otherwise
        // only a dialog is shown.
        if (this.isNetworkAvailable()) {
            this.sendVerificationCode(phoneNumber)
            return
        }

        if (connectionStatus !is NetworkError) {
            this.trackScreenView(
                "Alert - No internet connection. Please connect to the internet and try again",
                "sign_up"
            )
        }
        when (connectionStatus) {
            NetworkError -> {
                this.trackEvent("Network", "Error", "No internet", null)
                val value = DialogConfigs.noInternet.apply {
                    this.colorRes = R.color.load_doctors_job_res_id
                }
                dialogEvents.postValue(InlineErrorEvent(value, null))
            }
            OfflineError -> {
                // setValue updates synchronously, so this path must run on the main thread, unlike
                // the postValue calls elsewhere.
                ShareContent(resourceProvider().getString(R.string.load_doctor_details_value))
                    .let { event -> dialogEvents.setValue(event) }
            }
            else -> {
                this.showNoInternetDialog(showCustomButton = false, screenName = "sign_up")
            }
        }
    }

    /**
     * Clears the validation errors and resets the verification flow.
     */
    fun resetVerificationState() {
        // Clear the previous validation errors
        this.signUpValidationEntity.errors.clear()

        if (Config.demoMode) {
            // Demo mode navigates immediately and skips the background work that a real reset
            // queues.
            this.navigate(NavigationAction(ActivityRouteNavigation(false, 2)))
            return
        }
        this.appExecutors().networkIO.execute(DispatchRunnable(this, 9))
    }

    fun showCancelRegistrationDialog() {
        // An unset step is reported as "verify_2fa", so the dialog can open before any step is
        // known.
        val category = if (this::currentAuthenticationStep.isInitialized &&
            this.currentAuthenticationStep == PhoneFlowStep.AddPhoneNumber
        ) {
            "set_up_2fa"
        } else {
            "verify_2fa"
        }
        this.trackScreenView("Alert - Cancel registration", category)

        // The dialog takes two button texts, each followed by its action; the second pair uses the
        // negative text with CancelDialogAction. setValue requires the main thread.
        MessageDialogUiModel(
            resourceProvider().getString(R.string.verification_click_listener_3),
            resourceProvider().getString(R.string.verification_click_listener),
            resourceProvider().getString(R.string.verification_click_listener_2),
            DialogButtonAction(this, 1),
            resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
            CancelDialogAction(this)
        )
            .let { event -> dialogEvents.setValue(event) }
    }

    fun sendVerificationCode(number: Phonenumber.PhoneNumber) {
        val response = PhoneFlowState()
        // This reads the last value already set, so a postValue that is still pending is not seen.
        // The cast assumes a success result always holds a PhoneFlowState.
        if (this.alertLiveData.value is SuccessResult) {
            val step = ((this.alertLiveData.value as SuccessResult).result as PhoneFlowState).step
            // Loading indicator depends on the step currently shown
            when (step.ordinal) {
                0, 1 -> response.verification = LoadingType.ButtonLoading
                2 -> response.verification = LoadingType.SecondaryButton
                else -> response.verification = LoadingType.GenericLoading
            }
        } else if (this.alertLiveData.value is FailureResult) { response.verification = LoadingType.ButtonLoading }
        this.alertLiveData.postValue(ViewModelHolder(response))
        // Errors are cleared before the task is queued so the background step starts from an empty
        // list.
        this.signUpValidationEntity.errors.clear()
        this.appExecutors().networkIO.execute(DeferredActionRunnable(this, number, 5))
    }

    /**
     * Unlike sendVerificationCode, resend always uses ButtonLoading whatever step is shown, and it
     * records a button-press event first.
     */
    fun resendVerificationCode(verificationCode: String) {
        val response = PhoneFlowState()
        response.verification = LoadingType.ButtonLoading
        this.alertLiveData.postValue(ViewModelHolder(response))
        this.trackEvent("Interaction", "Button Press", "Resend code", null)
        this.signUpValidationEntity.errors.clear()
        this.appExecutors().networkIO.execute(DeferredActionRunnable(this, verificationCode, 6))
    }

    override fun onViewModelCreated() {
        // The flow opens on the phone-number step; the screen takes its step from this first result.
        resultLiveData.value = SuccessResult(PhoneFlowState().apply { step = PhoneFlowStep.AddPhoneNumber })
    }
}
