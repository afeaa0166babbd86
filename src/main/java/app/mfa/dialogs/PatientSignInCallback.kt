/*
 * Handles the outcome of a patient sign-in. On a token success it posts a loading state and
 * decodes the token's payload. It then either shows a password-changed dialog, whose OK button
 * hands the token to an ActionHandler, or logs in with the token directly. Failures map to an
 * error, no-connection or too-many-attempts dialog, and any other state is reported as no account
 * found.
 */
package app.mfa.dialogs

import app.auth2.AuthErrorType
import app.auth2.ValidationException
import app.auth3.AuthEvent
import app.auth3.AuthState
import app.auth3.AuthStateInitial
import app.auth3.AuthStateRefreshing
import app.auth3.AuthStateSignedOut
import app.auth3.ResultCallback
import app.auth3.TokenSuccess
import app.list.ViewModelHolder
import app.list.LoadingType
import app.list.SingleButtonDialogUiModel
import app.settings.SettingsState
import app.ui.actions.ActionHandler
import app.util.StringUtils
import com.galrario.R
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel
import org.json.JSONObject
import timber.log.Timber

class PatientSignInCallback(
    private val viewModel: SignInFragmentViewModel
) : ResultCallback {

    override fun onSuccess(outcome: AuthEvent) {
        // As in the clinician callback, loading is posted for every successful outcome, before its
        // type is checked.
        SettingsState()
            .apply {
                session = LoadingType.GenericLoading
            }
            .also { viewModel.alertLiveData.postValue(ViewModelHolder(it)) }

        when (outcome) {
            is TokenSuccess -> {
                val token = outcome.token
                // The token is a JWT: header, payload and signature separated by dots
                val tokens = token.split(".")
                // The token needs at least two dot-separated parts, or indexing tokens[1] throws.
                // Each part must also decode to JSON object text, or the JSONObject constructor
                // throws JSONException.
                val headerString = JSONObject(StringUtils.base64Decode(tokens[0]))
                val bodyString = JSONObject(StringUtils.base64Decode(tokens[1]))
                val signatureJson = JSONObject("{}")

                // has() guards getBoolean, which throws JSONException for a missing key. A payload
                // without the flag, or with it false, goes straight to loginWithToken.
                if (bodyString.has("isForgotPassword") && bodyString.getBoolean("isForgotPassword")) {
                    viewModel.trackAlert("Alert - Password changed", "sign_in")
                    // setValue requires this callback to run on the main thread,
                    // unlike postValue.
                    viewModel.dialogLiveData.setValue(
                        SingleButtonDialogUiModel(
                            title = viewModel.stringProvider.getString(R.string.thank_you),
                            message = viewModel.stringProvider.getString(R.string.login_with_new_password),
                            button = viewModel.stringProvider.getString(R.string.OK),
                            onClick = { ActionHandler(viewModel, token, 15).invoke() }
                        ))
                } else {
                    viewModel.loginWithToken(token)
                }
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
                // This is the same mapping as in ClinicianSignInCallback: a cancelled sign-in
                // becomes an incorrect-or-expired-code error.
                val throwable = ValidationException(
                    mutableSetOf(AuthErrorType.CodeIncorrectOrExpired)
                )
                viewModel.showError(e = throwable)
            }

            is AuthStateInitial -> {
                Timber.i("Patient Sign in error - No connection")
                viewModel.showNoInternetDialog(showCustomButton = false)
            }

            is AuthStateRefreshing -> {
                // This callback treats a refreshing state as too many code requests. The dialog's
                // button uses ButtonAction index 0, which only tracks an Ok press.
                viewModel.trackAlert("Alert - Too many attempts to send code, please try again later", "sign_in")
                viewModel.dialogLiveData.setValue(
                    SingleButtonDialogUiModel(
                        title = "",
                        message = viewModel.stringProvider.getString(R.string.max_otp_attempt_reached),
                        button = viewModel.stringProvider.getString(R.string.OK),
                        onClick = ButtonAction(viewModel, 0)
                    ))
            }

            else -> {
                // Every failure state not matched above is reported as no account found.
                viewModel.showError(
                    e = ValidationException(
                        mutableSetOf(AuthErrorType.NoAccountFound)
                    )
                )
            }
        }
    }
}
