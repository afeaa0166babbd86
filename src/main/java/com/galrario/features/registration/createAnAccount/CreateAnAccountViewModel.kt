/*
 * Drives a sign-up screen by changing one CreateAnAccountUiItem whose observable fields the UI
 * reads, after publishing it once as a SuccessResult at construction. Choosing a country calls the
 * service-agreement use case, then maps the returned consent types onto the state's flags and,
 * when that country matches the stored country of residence, marks the consents that are already
 * selected as accepted. Create-account and sign-up first check demo mode or network availability.
 * With a connection they run local validation and submission, or load countries, in
 * viewModelScope. Without one they track an alert and show a banner, a share event or a retry
 * dialog. Validation failures arrive as a set of SignUpError values, which go to field errors,
 * consent statuses or an error dialog.
 */
package com.galrario.features.registration.createAnAccount

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.agreement.ConsentType
import app.chart.FeatureFlags.Companion.toServiceAgreementUiItems
import app.serviceagreement.ServiceAgreementRecord
import app.ui.DialogConfigs
import app.createaccount.AccountViewModel
import app.createaccount.CreateAnAccountUiItem
import app.createaccount.loadCountries
import app.createaccount.submitCreateAccount
import app.list.InlineErrorEvent
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import app.serviceagreement2.HasServiceAgreementsUseCase
import app.serviceagreement2.SubmitServiceAgreementUseCase
import app.signup.validation.SignUpConfigurationFetcher
import app.signup.validation.ValidateServiceAgreementsLocalAction
import app.signup.validation.ValidateSignUpAction
import app.signup2.SignUpError
import app.list.SuccessResult
import app.list.ShareContent
import account.input.AcceptanceState
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementRequest
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateAnAccountViewModel(
    val fetchFieldValidationConfigurationAction: SignUpConfigurationFetcher,
    val validateSignUpAction: ValidateSignUpAction,
    private val fetchServiceAgreementAction: SubmitServiceAgreementUseCase,
    val checkForAcceptedServiceAgreementAction: HasServiceAgreementsUseCase,
    val validateServiceAgreementsLocalActionRefactored: ValidateServiceAgreementsLocalAction
) : BaseViewModel(), AccountViewModel {

    /**
     * One instance is created per ViewModel, and every method below reads and writes its fields
     * instead of building a new state object.
     */
    val uiState = CreateAnAccountUiItem()

    /**
     * viewState is assigned only on the main looper; when the ViewModel is built on another
     * thread, the assignment is handed to appExecutors().mainThread.
     */
    init {
        val state = SuccessResult(uiState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewState.value = state
        } else {
            appExecutors().mainThread.execute { viewState.value = state }
        }
    }

    /**
     * position must be a valid index into uiState.countries. showPassword and isPasswordValid are
     * set to true before the request, and resetLoadingState clears showPassword on both the
     * success and the failure path.
     */
    suspend fun selectServiceAgreement(position: Int) {
        val country = uiState.countries[position]
        uiState.showPassword.set(true)
        uiState.isPasswordValid.set(true)
        (fetchServiceAgreementAction.processAsync(ServiceAgreementRequest(country.alphaTwoLetterCode, true)) as Result<List<ServiceAgreementRecord>, Exception>)
            .fold(
                success = {
                    val acceptedServiceAgreement = it.toServiceAgreementUiItems()

                    resetLoadingState()

                    uiState.hasEmailError.set(acceptedServiceAgreement.any { it.serviceAgreementUiType == ConsentType.TosPrivacyPolicy })
                    uiState.isSubmitting.set(acceptedServiceAgreement.any { it.serviceAgreementUiType == ConsentType.ConsentForDataUse })
                    uiState.isLoadingCountries.set(acceptedServiceAgreement.any { it.serviceAgreementUiType == ConsentType.ConsentForAnalytics })
                    uiState.confirmPasswordError.set(country.name)

                    val alpha2Code = country.alphaTwoLetterCode
                    uiState.passwordError = alpha2Code
                    val currentUserCountryCode = miscPrefs.getCountryOfResidence()

                    if (currentUserCountryCode == alpha2Code) {
                        // Statuses are only raised to ACCEPTED here and never lowered. A country
                        // that doesn't match the stored residence, or an item that isn't selected,
                        // leaves the earlier status unchanged.
                        val accepted = AcceptanceState.ACCEPTED

                        acceptedServiceAgreement.firstOrNull { it.serviceAgreementUiType == ConsentType.TosPrivacyPolicy }?.let {
                            if (it.isSelected) {
                                uiState.termsStatus.set(accepted)
                            }
                        }

                        acceptedServiceAgreement.firstOrNull { it.serviceAgreementUiType == ConsentType.ConsentForDataUse }?.let {
                            if (it.isSelected) {
                                uiState.privacyStatus.set(accepted)
                            }
                        }

                        acceptedServiceAgreement.firstOrNull { it.serviceAgreementUiType == ConsentType.ConsentForAnalytics }?.let {
                            if (it.isSelected) {
                                uiState.marketingStatus.set(accepted)
                            }
                        }
                    }
                },
                failure = {
                    resetLoadingState()
                    showUnexpectedError {
                        // Resets again when the user confirms, in case other state changed while
                        // the dialog was open.
                        resetLoadingState()
                    }
                }
            )
    }

    /**
     * An empty set changes nothing. Because the input is a Set, each error kind is handled at most
     * once per call, so GenericError opens at most one dialog.
     */
    fun handleValidationErrors(errors: Set<SignUpError>) {
        for (error in errors) {
            when (error) {
                // All input-field errors are collected into fieldErrors for the form to show.
                // loadServiceAgreements clears that list before each validation, so errors don't
                // pile up across attempts.
                SignUpError.EmptyEmailInput, SignUpError.InvalidEmailFormat, SignUpError.EmailTaken, SignUpError.EmptyPasswordInput, SignUpError.FailedToValidatePassword,
                SignUpError.InvalidPasswordFormat, SignUpError.EmptyConfirmPasswordInput, SignUpError.PasswordInputsMismatch, SignUpError.EmptyCountryOfResidence -> uiState.fieldErrors.add(error)

                SignUpError.GenericError -> showUnexpectedError { }
                // Consent errors reset the matching status to NOT_ACCEPTED, which undoes an
                // ACCEPTED set earlier by selectServiceAgreement.
                SignUpError.NotAcceptedTosPrivacyPolicy -> uiState.termsStatus.set(AcceptanceState.NOT_ACCEPTED)
                SignUpError.NoConsentForDataUse -> uiState.privacyStatus.set(AcceptanceState.NOT_ACCEPTED)
                else -> Timber.e(
                    "There is no need to handle error for these fields"
                )
            }
        }
    }

    /**
     * In demo mode or with a network connection, this runs loadServiceAgreements, which validates
     * and then submits. Otherwise it shows an offline message instead.
     */
    fun onCreateAccountClicked() {
        trackEvent("Interaction", "Button Press", "Create an account", null)
        // Default status object; the alert branches below are picked by its type
        val networkState: Any = ConnectionError(R.string.message_connect_network, true)
        if (demoMode || isNetworkAvailable()) {
            loadServiceAgreements()
        } else {
            // The alert is tracked unless networkState is a NetworkError.
            if (networkState !is NetworkError) {
                trackAlert(
                    "Alert - No internet connection. Please connect to the internet and try again",
                    "Create account"
                )
            }
            // The branch is chosen by comparing networkState with the NetworkError and
            // OfflineError values. Any other value falls through to a retry dialog that can't be
            // dismissed and whose callbacks do nothing.
            when (networkState) {
                NetworkError -> {
                    trackEvent("Network", "Error", "No internet", null)
                    val banner = DialogConfigs.noInternet
                    banner.colorRes = R.color.load_doctors_job_res_id
                    eventLiveData.postValue(InlineErrorEvent(banner, null))
                }

                OfflineError -> {
                    eventLiveData.setValue(ShareContent(resources().getString(R.string.load_doctor_details_value)))
                }

                else -> {
                    showRetryDialog(
                        onRetry = { },
                        onCancel = { },
                        cancelable = false,
                        screenName = "Create account"
                    )
                }
            }
        }
    }

    /**
     * The OK button runs retryAction, and Cancel always calls resetLoadingState, whatever
     * retryAction is.
     */
    fun showUnexpectedError(retryAction: () -> Unit) {
        trackAlert(
            "Alert - Unexpected issue, try again",
            "sign_up"
        )
        showDialog(
            title = stringResolver.getString(R.string.create_an_account_view_model_title_res_id),
            message = stringResolver.getString(R.string.create_an_account_view_model_message_res_id),
            positiveText = stringResolver.getString(R.string.btn_text_ok),
            positiveAction = {
                retryAction()
            },
            negativeText = stringResolver.getString(R.string.label_cancel),
            negativeAction = { resetLoadingState() }
        )
    }

    /**
     * notifyChange follows set because ObservableField.set notifies observers only when the value
     * changes. Without it, choosing the same consent type a second time would not reach the UI.
     */
    fun showAnalyticsConsent() {
        trackEvent("Interaction", "Button Press", "ToS view", null)

        if (!demoMode) {
            uiState.contentType.set(ConsentType.ConsentForAnalytics)
            uiState.contentType.notifyChange()
        }
    }

    fun showDataUseConsent() {
        trackEvent("Interaction", "Button Press", "ToS view", null)

        if (!demoMode) {
            uiState.contentType.set(ConsentType.ConsentForDataUse)
            uiState.contentType.notifyChange()
        }
    }

    /**
     * Returns without doing anything once confirmPasswordError holds a non-blank value, such as
     * the country name written by selectServiceAgreement.
     */
    fun signUp(isNoUser: Boolean, isFromLanding: Boolean) {
        if (!uiState.confirmPasswordError.get().isNullOrBlank()) return
        uiState.isNoUser = isNoUser
        uiState.isFromLanding = isFromLanding
        // Default status object; the alert branches below are picked by its type
        val networkState: Any = ConnectionError(R.string.message_connect_network, true)

        // Retrying calls signUp again with the same arguments, so each retry repeats the whole
        // network check.
        val errorCallback = {
            signUp(isNoUser, isFromLanding)
        }

        val okCallback = {
            resetLoadingState()
        }

        // With a connection, the method starts loading countries and returns before any offline
        // handling.
        if (demoMode || isNetworkAvailable()) {
            uiState.showPassword.set(true)
            uiState.isPasswordValid.set(true)

            // The configuration and countries load in viewModelScope and are cancelled if the
            // ViewModel is cleared before they finish.
            viewModelScope.launch {
                loadCountries(this@CreateAnAccountViewModel)
            }

            return
        }

        if (networkState !is NetworkError) {
            trackAlert(
                "Alert - No internet connection. Please connect to the internet and try again",
                "sign_up"
            )
        }
        when (networkState) {
            NetworkError -> {
                trackEvent("Network", "Error", "No internet", null)
                val banner = DialogConfigs.noInternet
                banner.colorRes = R.color.load_doctors_job_res_id
                eventLiveData.postValue(InlineErrorEvent(banner, null))
            }

            OfflineError -> {
                eventLiveData.setValue(ShareContent(resources().getString(R.string.load_doctor_details_value)))
            }

            else -> {
                // Unlike the dialog in onCreateAccountClicked, this one can be dismissed, and
                // Cancel resets the loading flags.
                showRetryDialog(
                    onRetry = { errorCallback.invoke() },
                    onCancel = { okCallback.invoke() },
                    cancelable = true,
                    screenName = "sign_up"
                )
            }
        }
    }

    /**
     * Clears showPassword, showConfirmPassword and isEmailValid only. isPasswordValid, which
     * selectServiceAgreement and signUp set to true, is left as it is.
     */
    fun resetLoadingState() {
        uiState.showPassword.set(false)

        uiState.showConfirmPassword.set(false)

        uiState.isEmailValid.set(false)
    }

    /**
     * Errors from the last attempt are cleared before validation starts, so only this run's errors
     * remain. Validation runs on the current uiState. Success submits the account, and failure
     * routes the error set to handleValidationErrors.
     */
    private fun loadServiceAgreements() {

        uiState.errors.clear()

        uiState.fieldErrors.clear()

        viewModelScope.launch {
            (validateServiceAgreementsLocalActionRefactored.processAsync(uiState) as Result<Any?, Set<SignUpError>>)
                .fold(
                    success = {
                        submitCreateAccount()
                    },
                    failure = { errors ->
                        handleValidationErrors(errors)
                    }
                )
        }
    }
}
