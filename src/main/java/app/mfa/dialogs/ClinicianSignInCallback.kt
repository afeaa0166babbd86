package app.mfa.dialogs

import app.auth2.AuthErrorType
import app.auth2.ValidationException
import app.auth3.AuthEvent
import app.auth3.AuthState
import app.auth3.AuthStateInitial
import app.auth3.AuthStateSignedOut
import app.auth3.ResultCallback
import app.auth3.TokenSuccess
import app.list.ViewModelHolder
import app.list.LoadingType
import app.navigation.SimpleNavigation
import app.settings.SettingsState
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel
import timber.log.Timber

/**
 * Result of the clinician auth flow. Every outcome is turned into either navigation or an error or
 * dialog on the view model.
 */
class ClinicianSignInCallback(private val viewModel: SignInFragmentViewModel) : ResultCallback {

    override fun onSuccess(outcome: AuthEvent) {
        // Generic loading is posted before the outcome is checked, so it is also posted for
        // unknown success outcomes.
        SettingsState()
            .apply { session = LoadingType.GenericLoading }
            .also { viewModel.alertLiveData.postValue(ViewModelHolder(it)) }

        when (outcome) {
            is TokenSuccess -> {
                // The session is created before navigation is posted, so the next screen (the
                // clinician's terms, as after the web login) sees it.
                viewModel.clinicianSessionHandler.sessionId = outcome.token
                viewModel.navigate(SimpleNavigation.MODE_ZERO_INSTANCE)
            }

            else -> {
                Timber.i("Unknown MSAL sign in successful outcome, do nothing.")
            }
        }
    }

    override fun onFailure(outcome: AuthState) {
        when (outcome) {
            is AuthStateSignedOut -> {
                Timber.i("Sign in cancelled.")
                // A cancelled sign-in is reported as an incorrect or expired code, which reuses
                // that error path on the screen.
                val throwable = ValidationException(
                    mutableSetOf(AuthErrorType.CodeIncorrectOrExpired)
                )
                viewModel.showError(e = throwable)
            }

            is AuthStateInitial -> {
                Timber.i("Clinician Sign in error - No connection")
                // AuthStateInitial after a failure is treated as having no connection.
                viewModel.showNoInternetDialog(showCustomButton = false)
            }

            else -> {
                viewModel.showErrorDialog()
            }
        }
    }
}
