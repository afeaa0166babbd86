package app.signup

import app.signup2.AccountDetails
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Holds the two email validation dependencies passed together.
 */
class SignUpEmailActions(
    val validateSignUpLocalEmailAction: LocalEmailAction,
    val validateSignUpRemoteEmailAction: SignUpApiDependencies
) {
    /**
     * Sends the validation email for the entity's address again. A refused address is reported by its
     * SignUpError, and a failed call as a connectivity error, in one ValidationException.
     */
    operator fun invoke(entity: AccountDetails): Result<AccountDetails, Exception> {
        val remote = validateSignUpRemoteEmailAction
        try {
            val response = remote.nonProtectedApiService.validateEmailCall(entity.email).execute()
            if (response.isSuccessful) return Ok(entity)
            val code = remote.moshi.adapter(ValidateSignUpResponse::class.java)
                .fromJson(response.errorBody()?.string() ?: "")?.error
            entity.errors.add(SignUpError.values().firstOrNull { it.name == code } ?: SignUpError.ErrorSendingEmail)
        } catch (e: Exception) {
            entity.errors.add(SignUpError.ConnectivityError)
        }
        return Err(ValidationException(entity.errors.toSet()))
    }
}
