/*
 * Validates a sign-up email through AccountConfigurationRepository and records the outcome on the
 * CreateAnAccountUiItem. A successful reply is parsed with Moshi, and its id is stored in
 * emailError. An HTTP error is parsed for its code and mapped to a SignUpError, while any other
 * failure adds ConnectivityError. Both branches return Ok with the same item, so callers read the
 * errors from the item rather than from the Result.
 */
package app.signup

import app.account.AccountConfigurationRepository
import app.ble.RemoteHelpers
import app.createaccount.CreateAnAccountUiItem
import app.network.errors.HttpError
import app.signup2.SignUpError
import app.signup2.SignUpError as ValidationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.squareup.moshi.Moshi

class ValidateSignUpEmailAction(
    val accountConfigurationRepository: AccountConfigurationRepository,
    val moshi: Moshi
) : RemoteHelpers() {
    /**
     * The input must be a CreateAnAccountUiItem, because any other type fails the cast.
     */
    override suspend fun handleEvent(input: Any?): Any = validateEmail(input as CreateAnAccountUiItem)

    suspend fun validateEmail(param: CreateAnAccountUiItem):
        Result<CreateAnAccountUiItem, Exception> {
        // A null email is sent as an empty string.
        val email = param.email.get() ?: ""

        when (val response = accountConfigurationRepository.validateEmail(email)) {
            is Ok -> {
                // A parse failure, an empty body or a missing id all leave emailError as an empty
                // string.
                param.emailError = runCatching {
                    moshi.adapter(ValidateSignUpResponse::class.java)
                        .fromJson(response.value?.string() ?: "")
                }.getOrNull()?.id ?: ""
                return Ok(param)
            }
            is Err -> {
                val error = response.error
                when (error) {
                    is HttpError -> {
                        val code = moshi.adapter(
                            ValidateSignUpResponse::class.java
                        ).fromJson(error.message)?.error

                        // Unknown error codes fall back to an invalid email format
                        val errorMessage = when (SignUpError.values().firstOrNull { it.name == code }) {
                            // ValidationError is an alias of SignUpError, so known codes map to
                            // themselves. For example, "EmailTaken" gives EmailTaken, while a null
                            // code or "ConnectivityError" gives InvalidEmailFormat.
                            SignUpError.InvalidEmailFormat -> ValidationError.InvalidEmailFormat
                            SignUpError.EmailTaken -> ValidationError.EmailTaken
                            SignUpError.ErrorSendingEmail -> ValidationError.ErrorSendingEmail
                            else -> ValidationError.InvalidEmailFormat
                        }
                        param.errors.add(errorMessage)
                    } else -> {
                        // Any error that is not an HttpError is treated as lost connectivity.
                        param.errors.add(ValidationError.ConnectivityError)
                    }
                }
                return Ok(param)
            }
        }
    }
}
