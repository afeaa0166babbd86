/*
 * Handles the email-code step of registration: submitVerificationCode checks demo mode and
 * connectivity, posts a button-loading state, clears old errors and runs processCodeInput on the
 * network executor. processCodeInput checks the code locally, then blocks on a service call and
 * collects failures in signUpEntity.errors. It ends by navigating forward or by posting those
 * errors as one ValidationException. signUpEntity is shared by both methods and must be assigned
 * before any submit.
 */
package com.galrario.features.registration.emailVerification

import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.galrario.features.base.BaseViewModel
import app.chart.Config
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import app.signup.SignUpEmailActions
import app.signup.ApiServiceDependencies
import app.mapping.ValidationsResult
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.LoadingType
import app.list.ViewModelHolder
import app.navigation.RegistrationNavigation
import app.signup.validation.ResendLimiter
import app.signup2.AccountDetails
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.signin.SignInState
import app.ui.DialogConfigs
import com.galrario.R

class EmailVerificationViewModel(
    private val validateEmailCodeInputAction: ApiServiceDependencies,
    val trackResendAttemptsAction: ResendLimiter,
    val combinedEmailValidationAction: SignUpEmailActions
) : BaseViewModel() {

    /**
     * Must be assigned before submitVerificationCode runs, since reading it earlier throws
     * UninitializedPropertyAccessException. Its errors list is the only channel between the
     * validation steps and the final outcome.
     */
    lateinit var signUpEntity: AccountDetails

    fun submitVerificationCode(input: String) {
        this.trackEvent("Interaction", "Button Press", "Verify", null)
        if (Config.demoMode) {
            val response = SignInState()
            response.verification = LoadingType.ButtonLoading
            this.alertLiveData.postValue(ViewModelHolder(response))
            // Errors from an earlier attempt are dropped here, before the background task starts,
            // so the outcome reflects only this input.
            this.signUpEntity.errors.clear()
            // processCodeInput makes a blocking service call, so it runs on the network executor
            // rather than on the caller's thread.
            this.appExecutors().networkIO.execute {
                processCodeInput(this, input)
            }
            return
        }

        // connectionStatus is fixed to this ConnectionError, so the branch taken below depends
        // only on that type, not on the live network state.
        val connectionStatus: Any = ConnectionError(R.string.message_connect_network, false)

        // With a network, this path is the same as the demo path; the offline branches below only
        // post dialogs and never start validation.
        if (this.isNetworkAvailable()) {
            val response = SignInState()
            response.verification = LoadingType.ButtonLoading
            this.alertLiveData.postValue(ViewModelHolder(response))
            this.signUpEntity.errors.clear()
            this.appExecutors().networkIO.execute {
                processCodeInput(this, input)
            }
            return
        }

        if (connectionStatus !is NetworkError) {
            this.trackScreenView(
                "Alert - No internet connection. Please connect to the internet and try again",
                "Verify"
            )
        }
        when (connectionStatus) {
            NetworkError -> {
                this.trackEvent("Network", "Error", "No internet", null)
                val noInternetView = DialogConfigs.noInternet.apply {
                    this.colorRes = R.color.load_doctors_job_res_id
                }
                dialogEvents.postValue(InlineErrorEvent(noInternetView, null))
            }
            OfflineError -> {
                ShareContent(resourceProvider().getString(R.string.load_doctor_details_value))
                        .let { event -> dialogEvents.setValue(event) }
            }
            else -> {
                this.showNoInternetDialog(showCustomButton = false, screenName = "Verify")
            }
        }
    }

    override fun onViewModelCreated() {

    }

    companion object {

        /**
         * Validates the entered code, then navigates on success or posts the collected errors.
         */
        fun processCodeInput(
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
                // Empty and short input are rejected locally without contacting the service; if
                // codeLength were 6, the input "123" gets CodeIncorrectOrExpired here.
                entity.errors.add(SignUpError.EmptyCodeInput)
            } else if (entity.verificationCode.length < entity.codeLength) {
                // Code invalid length
                entity.errors.add(SignUpError.CodeIncorrectOrExpired)
            } else {
                try {
                    val response = validationAction.nonProtectedApiService.updateEmailValidation(entity.email, entity.verificationCode)
                        .execute()
                    // Only status 200 counts as acceptance; any other status, including other 2xx
                    // codes, is treated as a rejection and its error body is parsed.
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
                            // The error string is matched exactly against enum constant names; any
                            // match maps to CodeIncorrectOrExpired, while no match or a null parse
                            // result gives GenericError.
                            val webServiceCodeError = ValidationsResult.values().firstOrNull {
                                it.name == errorResponse?.error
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
                    // A thrown I/O error, a null error body or a JSON parse failure all land here
                    // and are reported as a connectivity problem.
                    entity.errors.add(SignUpError.ConnectivityError)
                }
            }
                // In demo mode the outcome ignores the collected errors: input of 6 or more
                // characters navigates forward, and shorter input shows the errors.
                if (Config.demoMode) {
                    if (input.length >= 6) {
                        viewModel.signUpEntity.verificationCode = input
                        viewModel.navigate(RegistrationNavigation(viewModel.signUpEntity, 1))
                        return
                    } else {
                        viewModel.showError(e = ValidationException(entity.errors.toMutableSet()))
                        return
                    }
                }
                when {
                    entity.errors.isEmpty() -> {
                        viewModel.signUpEntity.verificationCode = input
                        viewModel.navigate(RegistrationNavigation(viewModel.signUpEntity, 1))
                    }
                    // Converting to a set collapses duplicate errors before they are shown.
                    entity.errors.isNotEmpty() -> viewModel.showError(e = ValidationException(entity.errors.toMutableSet()))
                }
        }
    }
}
