/*
 * Fetches the sign-up configuration and loads it into the view model's UI state. On failure it
 * clears the loading state and shows an unexpected error; the action passed with that error reruns
 * signUp. On success it stores the configuration and its country list, selects the service
 * agreement by the index of the US entry, and then refreshes whether an agreement was already
 * accepted.
 */
package app.createaccount

import app.profile2.SignUpConfigurationEntity
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

/**
 * Load countries for sign up
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadCountries(viewModel: CreateAnAccountViewModel) {
    val configResult = viewModel.fetchFieldValidationConfigurationAction.fetchSignUpConfiguration()
    if (configResult is Err<*>) {
        val error = configResult.error
        viewModel.resetLoadingState()
        // ViewModelActionLambda2 kind 0 calls signUp again with the stored isNoUser and
        // isFromLanding flags.
        viewModel.showUnexpectedError(ViewModelActionLambda2(viewModel, 0))
    } else {
        val config = (configResult as Ok<SignUpConfigurationEntity>).value
        viewModel.uiState.signUpConfiguration = config
        viewModel.uiState.countries = config.countries
        // indexOfFirst gives -1 when no country has this two-letter code, and that -1 is passed on
        // unchanged.
        val index = config.countries.indexOfFirst({ country ->
            country.alphaTwoLetterCode == "US"
        })
        viewModel.selectServiceAgreement(index)
        val agreementResult = viewModel.checkForAcceptedServiceAgreementAction.refreshAsync()
        val termsAccepted =
            if (agreementResult is Ok<*>) (agreementResult as Ok<Boolean>).value else false
    }
}
