package registration

import app.prefs.MiscPrefs
import app.remote.AccountApi
import app.signup2.AccountDetails
import app.signup.validation.SignUpErrorMapper
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.data.remote.models.user.signIn.SignInTokenResponse
import com.galrario.data.remote.models.user.signUp.CreateAccountRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import org.json.JSONObject

/**
 * Creates the account from the verified sign-up details. execute() blocks, so this must not run
 * on the main thread; any failure, including a non-successful response, comes back as Err.
 */
class CreateAccountAction(
    val nonProtectedApiService: AccountApi,
    val miscPrefs: MiscPrefs
) {

    operator fun invoke(input: AccountDetails): Result<SignInTokenResponse, Exception> {
        return try {
            // The email and the phone number are the ids their validation steps were sent under.
            val request = CreateAccountRequest(
                input.email,
                input.password,
                input.email,
                input.phoneNumber,
                miscPrefs.getClientId(),
                input.phoneNumber,
                miscPrefs.getCountryOfResidence(),
                emptyList()
            )
            val response = nonProtectedApiService.createAccount(request).execute()
            val body = response.body()
            // A refusal comes back as the ValidationException the phone step shows (DeferredActionRunnable
            // selector 7): the service's error code ("A-C1" e-mail taken, "A-EV2"/"A-PV2" validation
            // timed out) mapped by SignUpErrorMapper.
            if (response.isSuccessful && body != null) Ok(body)
            else Err(SignUpErrorMapper.mapEmailError(response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("error") }.getOrNull() }))
        } catch (e: Exception) {
            // A failed call is reported as a connectivity error, as in the other sign-up steps.
            Err(ValidationException(mutableSetOf(SignUpError.ConnectivityError)))
        }
    }
}
