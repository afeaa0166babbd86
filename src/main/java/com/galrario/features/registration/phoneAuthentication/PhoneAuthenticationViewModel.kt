package com.galrario.features.registration.phoneAuthentication

import com.galrario.features.base.BaseViewModel
import app.chart.Config
import connectivity.ConnectionError
import connectivity.ConnectionTimeout
import connectivity.NoInternet
import extensions.SnackbarExtensions
import io.michaelrocks.libphonenumber.android.Phonenumber
import login.DecideLoginBluetoothUnpairAction
import models.AlertEvent
import models.DialogUiModel
import models.ErrorUiModel
import app.list.LoadingType
import models.LoadingUiModel
import models.ResultUiModel
import navigation.NavigationCommand
import navigation.PhoneAuthenticationDestination
import app.phone.DialogButtonAction
import phoneauthentication.DialogDismissAction
import phoneauthentication.PhoneAuthenticationStep
import phoneauthentication.PhoneAuthenticationUiModel
import phonevalidation.ValidateSignUpRemotePhoneNumberAction
import phonevalidation.VerifySignUpRemotePhoneNumberAction
import registration.CreateAccountAction
import registration.TrackResendAttemptsAction
import runnables.ViewModelRunnable
import signup.SignUpEntity
import snackbar.Snackbars
import tasks.ViewModelTask

class PhoneAuthenticationViewModel(
    val validateSignUpRemotePhoneNumberAction: ValidateSignUpRemotePhoneNumberAction,
    val verifySignUpRemotePhoneNumberAction: VerifySignUpRemotePhoneNumberAction,
    val trackResendAttemptsAction: TrackResendAttemptsAction,
    private val createAccountAction: CreateAccountAction,
    decideLoginBluetoothUnpairAction: DecideLoginBluetoothUnpairAction
) : BaseViewModel() {

    lateinit var signUpValidationEntity: SignUpEntity
    lateinit var currentAuthenticationStep: PhoneAuthenticationStep

    fun validatePhoneNumber(phoneNumber: Phonenumber.PhoneNumber) {
        if (Config.demoMode) {
            this.sendVerificationCode(phoneNumber)
            return
        }

        val connectionStatus: Any = ConnectionError(false, 3, 0)

        if (this.isNetworkAvailable()) {
            this.sendVerificationCode(phoneNumber)
            return
        }

        if (connectionStatus !is NoInternet) {
            this.trackScreenView(
                "Alert - No internet connection. Please connect to the internet and try again",
                "sign_up"
            )
        }
        when (connectionStatus) {
            NoInternet -> {
                this.trackEvent("Network", "Error", "No internet", null)
                val value = Snackbars.noInternetConnection.apply {
                    this.backgroundColorRes = 2131099656
                }
                SnackbarExtensions.post(value, null, events)
            }
            ConnectionTimeout -> {
                AlertEvent(resourceProvider().getString(2131886568))
                    .let { event -> dialogEvents.setValue(event) }
            }
            else -> {
                this.showGenericErrorDialog(iconRes = 0, isCancelable = false, screenName = "sign_up")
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
            this.navigate(NavigationCommand(PhoneAuthenticationDestination(false, 2)))
            return
        }
        this.appExecutors().networkIO.execute(ViewModelTask(this, 9))
    }

    fun showCancelRegistrationDialog() {
        val category = if (this::currentAuthenticationStep.isInitialized &&
            this.currentAuthenticationStep == PhoneAuthenticationStep.AddPhoneNumber
        ) {
            "set_up_2fa"
        } else {
            "verify_2fa"
        }
        this.trackScreenView("Alert - Cancel registration", category)

        DialogUiModel(
            resourceProvider().getString(2131886426),
            resourceProvider().getString(2131886424),
            resourceProvider().getString(2131886425),
            DialogButtonAction(this, 1),
            resourceProvider().getString(2131886492),
            DialogDismissAction(this),
            64
        )
            .let { event -> dialogEvents.setValue(event) }
    }

    fun sendVerificationCode(number: Phonenumber.PhoneNumber) {
        val response = PhoneAuthenticationUiModel()
        if (this.alertLiveData.value is ResultUiModel<*>) {
            @Suppress("UNCHECKED_CAST")
            val step = (this.alertLiveData.value as ResultUiModel<PhoneAuthenticationUiModel>).data.phoneAuthenticationStep
            // Loading indicator depends on the step currently shown
            when (step.ordinal) {
                0, 1 -> response.loadingType = LoadingType.ButtonLoading
                2 -> response.loadingType = LoadingType.SecondaryButton
                else -> response.loadingType = LoadingType.GenericLoading
            }
        } else if (this.alertLiveData.value is ErrorUiModel) { response.loadingType = LoadingType.ButtonLoading }
        this.alertLiveData.postValue(LoadingUiModel(response))
        this.signUpValidationEntity.errors.clear()
        this.appExecutors().networkIO.execute(ViewModelRunnable(this, number, 5))
    }

    fun resendVerificationCode(verificationCode: String) {
        val response = PhoneAuthenticationUiModel()
        response.loadingType = LoadingType.ButtonLoading
        this.alertLiveData.postValue(LoadingUiModel(response))
        this.trackEvent("Interaction", "Button Press", "Resend code", null)
        this.signUpValidationEntity.errors.clear()
        this.appExecutors().networkIO.execute(ViewModelRunnable(this, verificationCode, 6))
    }

    override fun setUp() {

    }
}
