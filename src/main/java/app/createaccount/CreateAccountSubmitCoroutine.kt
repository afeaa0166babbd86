/*
 * Validates the create-account form held in uiState by adding SignUpError values to the state's
 * error list. It then either reports those errors or runs the sign-up validation and navigates
 * onward with the entered details. Demo mode skips the email format check and the password
 * complexity checks. The service-agreement check runs between the two stages; if it fails, an
 * error is shown but the flow does not stop.
 */
package app.createaccount

import app.chart.Config
import app.navigation.RegistrationNavigation
import app.signup2.AccountDetails
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

internal suspend fun CreateAnAccountViewModel.submitCreateAccount() {
    val state = uiState
    val email = state.email.get()
    val errors = state.errors
    if (email.isNullOrEmpty()) {
        errors.add(SignUpError.EmptyEmailInput)
    } else {
        // In demo mode, any non-empty email passes.
        if (!Config.FeatureFlags.demoMode) {
            val info = state.signUpConfiguration
            if (!info.emailRegex.matches(state.email.get() ?: "")) {
                errors.add(SignUpError.InvalidEmailFormat)
            }
        }
    }

    val passwordError = state.confirmPasswordError
    val confirmPassword = state.confirmPasswordTextValue
    val password = state.passwordTextValue
    if (Config.FeatureFlags.demoMode) {
        // Check if password is empty (but skip complexity validation)
        if (password.get()?.isEmpty() == true) {
            errors.add(SignUpError.EmptyPasswordInput)
        }
    } else {
        // Normal validation for production mode
        state.validatePassword(password.get())
        // Two null values compare equal here, so no mismatch is reported for them.
        if (password.get() != confirmPassword.get()
        ) {
            errors.add(SignUpError.PasswordInputsMismatch)
        }
    }
    // A null confirmation gives false from the safe call, so only an empty string adds this error.
    if (confirmPassword.get()?.isEmpty() == true) {
        errors.add(SignUpError.EmptyConfirmPasswordInput)
    }
    if (passwordError.get()?.isEmpty() == true) {
        errors.add(SignUpError.EmptyCountryOfResidence)
    } else {
        mutableSetOf<SignUpError>()
    }
    val result = validateServiceAgreementsLocalActionRefactored.processAsync(state) as Result<Any?, Any?>
    when (result) {
        is Ok -> {
            result.value
        }
        is Err -> {
            val exception: Exception = result.error as Exception
            showUnexpectedError(NoOpUnitLambda)
        }
    }
    // Any collected error stops the flow here; the sign-up validation below runs only when no
    // errors were collected.
    if (uiState.errors.isNotEmpty()) {
        handleValidationErrors(uiState.errors)
    } else {

        state.showPassword.set(true)
        state.isPasswordValid.set(true)

        val result = validateSignUpAction.validate(state)
        when (result) {
            is Ok -> {
                // This shadows the outer state with the validated state from the result, which
                // supplies every value copied below.
                val state = result.value
                resetLoadingState()
                val recommendedPasswordFormat = state.signUpConfiguration

                // Null email or password fields become empty strings in the details.
                val sharedAccountDetails = AccountDetails(recommendedPasswordFormat, state.email.get() ?: "", state.passwordTextValue.get() ?: "", state.confirmPasswordTextValue.get() ?: "", state.isTermsAccepted())
                sharedAccountDetails.passwordError = state.passwordError
                state.isPrivacyAccepted()
                state.marketingStatus.get()
                sharedAccountDetails.emailError = state.emailError
                val navigation = RegistrationNavigation(sharedAccountDetails, 0)
                navigate(navigation)
            }

            is Err -> {
                val e: Exception = result.error as Exception
                resetLoadingState()
                // A ValidationException is shown as field errors; any other failure shows the
                // unexpected-error message with a different callback than the earlier one.
                if (e is ValidationException) {
                    handleValidationErrors(e.errors as Set<SignUpError>)
                } else {
                    showUnexpectedError(ViewModelActionLambda2(this, 5))
                }
            }
        }
    }
}
