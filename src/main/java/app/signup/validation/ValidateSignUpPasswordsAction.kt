/*
 * Sends the Base64-encoded password to the account configuration repository and records any
 * failure as a SignUpError on the item. For an HttpError, the message is parsed as a JSON
 * ValidateSignUpResponse and its error code picks the error. Other failures count as connectivity
 * errors. The Result is always Ok and carries the item's error set.
 */
package app.signup.validation

import app.account.AccountConfigurationRepository
import app.ble.RemoteHelpers
import app.createaccount.CreateAnAccountUiItem
import app.network.errors.HttpError
import app.signup2.SignUpError
import app.util.StringUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.squareup.moshi.Moshi
import timber.log.Timber

class ValidateSignUpPasswordsAction(
    val accountConfigurationRepository: AccountConfigurationRepository,
    val moshi: Moshi

) : RemoteHelpers() {

    override suspend fun handleEvent(element: Any?): Any {
        val item = element as CreateAnAccountUiItem
        return validate(item)
    }

    suspend fun validate(item: CreateAnAccountUiItem): Result<MutableSet<SignUpError>, Exception> {
        // A null password is sent as an empty string.
        val passwordBase64 = item.passwordTextValue.get()?.let {
            StringUtils.base64Encode(it).trim()
        } ?: ""
        val result = accountConfigurationRepository.validatePassword(passwordBase64)
        when (result) {
            is Ok -> {
                Timber.d("Validation Request Successful")
            }
            is Err -> {
                val error = result.error
                if (error is HttpError) {
                    val baseErrorMap: Map<String, SignUpError> = mapOf(
                        "A-P1" to SignUpError.InvalidPasswordFormat
                    )
                    val jsonObj = moshi.adapter(ValidateSignUpResponse::class.java).fromJson(error.message)
                    // A body that parses to null, or an unknown code, finds no entry in the map.
                    // For example, A-P1 maps to InvalidPasswordFormat, while any other code falls
                    // through to FailedToValidatePassword.
                    val mappedError = baseErrorMap[jsonObj?.error]
                    when (mappedError) {
                        SignUpError.InvalidPasswordFormat -> item.errors.add(SignUpError.InvalidPasswordFormat) //This error needs to be presented to the user
                        else -> item.errors.add(SignUpError.FailedToValidatePassword) //These results will silently fail
                    }
                } else {
                    // Any failure that is not an HTTP error is reported as a connectivity problem.
                    val connectivityError = SignUpError.ConnectivityError
                    item.errors.add(connectivityError)
                }
            }
        }
        return Ok(item.errors)
    }

}
