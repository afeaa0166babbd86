package com.galrario.features.registration.emailVerification

import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.galrario.features.base.BaseViewModel
import app.chart.Config
import connectivity.ConnectionError
import connectivity.ConnectionTimeout
import connectivity.NoInternet
import emailvalidation.CombinedEmailValidationAction
import emailvalidation.ValidateEmailCodeInputAction
import emailvalidation.WebServiceCodeError
import extensions.SnackbarExtensions
import models.AlertEvent
import app.list.LoadingType
import models.LoadingUiModel
import navigation.SignUpDestination
import registration.TrackResendAttemptsAction
import signup.SignUpEntity
import app.signup2.SignUpError
import signup.SignUpErrorUiModel
import snackbar.Snackbars
import verification.EmailVerificationUiModel

class EmailVerificationViewModel(
    private val validateEmailCodeInputAction: ValidateEmailCodeInputAction,
    private val trackResendAttemptsAction: TrackResendAttemptsAction,
    private val combinedEmailValidationAction: CombinedEmailValidationAction
) : BaseViewModel() {

    lateinit var signUpEntity: SignUpEntity

    fun submitVerificationCode(input: String) {
        this.trackEvent("Interaction", "Button Press", "Verify", null)
        if (Config.demoMode) {
            val response = EmailVerificationUiModel()
            response.loadingType = LoadingType.ButtonLoading
            this.alertLiveData.postValue(LoadingUiModel(response))
            this.signUpEntity.errors.clear()
            this.appExecutors().networkIO.execute {
                processCodeInput(this, input)
            }
            return
        }

        val connectionStatus: Any = ConnectionError(false, 3, 0)

        if (this.isNetworkAvailable()) {
            val response = EmailVerificationUiModel()
            response.loadingType = LoadingType.ButtonLoading
            this.alertLiveData.postValue(LoadingUiModel(response))
            this.signUpEntity.errors.clear()
            this.appExecutors().networkIO.execute {
                processCodeInput(this, input)
            }
            return
        }

        if (connectionStatus !is NoInternet) {
            this.trackScreenView(
                "Alert - No internet connection. Please connect to the internet and try again",
                "Verify"
            )
        }
        when (connectionStatus) {
            NoInternet -> {
                this.trackEvent("Network", "Error", "No internet", null)
                val noInternetView = Snackbars.noInternetConnection.apply {
                    this.backgroundColorRes = 2131099656
                }
                SnackbarExtensions.post(noInternetView, null, events)
            }
            ConnectionTimeout -> {
                AlertEvent(resourceProvider().getString(2131886568))
                        .let { event -> dialogEvents.setValue(event) }
            }
            else -> {
                this.showGenericErrorDialog(iconRes = 0, isCancelable = false, screenName = "Verify")
            }
        }
    }

    override fun setUp() {

    }

    companion object {

        /**
         * Validates the entered code, then navigates on success or posts the collected errors.
         */
        private fun processCodeInput(
            viewModel: EmailVerificationViewModel,
            input: String
        ) {
            val validationAction = viewModel.validateEmailCodeInputAction
            val entity = viewModel.signUpEntity
            var action: SignUpError

            // Validate code input
            entity.verificationCode = input
            // Code empty
            if (entity.verificationCode.isEmpty()) {
                entity.errors.add(SignUpError.EmptyCodeInput)
            } else if (entity.verificationCode.length < entity.codeLength) {
                // Code invalid length
                entity.errors.add(SignUpError.CodeIncorrectOrExpired)
            } else {
                try {
                    val response = validationAction.signUpApi.validateSignUpCode(entity.email, entity.verificationCode)
                        .execute()
                    when (response.code()) {
                        200 -> {
                            // Code correct
                        }
                        else -> {
                            // Code rejected by the service
                            val errorResponse = validationAction.moshi.adapter(ValidateSignUpResponse::class.java)
                                .fromJson(
                                    response.errorBody()!!.string()
                                )
                            val webServiceCodeError = WebServiceCodeError.values().firstOrNull {
                                it.code == errorResponse?.error
                            }
                            action = if (webServiceCodeError != null) {
                                SignUpError.CodeIncorrectOrExpired
                            } else {
                                SignUpError.GenericError
                            }
                            entity.errors.add(action)
                        }
                    }
                } catch (exception: Exception) {
                    entity.errors.add(SignUpError.ConnectivityError)
                }
            }
                if (Config.demoMode) {
                    if (input.length >= 6) {
                        viewModel.signUpEntity.verificationCode = input
                        viewModel.navigate(SignUpDestination(viewModel.signUpEntity, 1))
                        return
                    } else {
                        viewModel.postErrorState(error = SignUpErrorUiModel(entity.errors.toMutableSet()))
                        return
                    }
                }
                when {
                    entity.errors.isEmpty() -> {
                        viewModel.signUpEntity.verificationCode = input
                        viewModel.navigate(SignUpDestination(viewModel.signUpEntity, 1))
                    }
                    entity.errors.isNotEmpty() -> viewModel.postErrorState(error = SignUpErrorUiModel(entity.errors.toMutableSet()))
                }
        }
    }
}
