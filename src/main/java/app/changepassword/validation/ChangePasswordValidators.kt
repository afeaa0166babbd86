/*
 * Validates a change-password form in two stages: local checks on the three password fields, then
 * a remote change request made through the service, mapper and parser held by
 * ChangePasswordRemoteValidator. The entity's own errors list is the shared state between the
 * stages: it is cleared, filled by whichever stage fails, and copied into a set inside the
 * ValidationException returned as Err.
 */
package app.changepassword.validation

import app.signup2.SignUpError
import app.signup2.ValidationException
import changepassword.ChangePasswordEntity
import com.galrario.data.remote.models.user.changePassword.ChangePasswordError
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class ChangePasswordValidators(
    val validateChangePasswordLocalAction: Placeholder,
    val validateChangePasswordRemoteAction: ChangePasswordRemoteValidator
) {
    /**
     * Checks the three inputs first; only a filled-in form whose new passwords match is sent. A
     * refused change comes back as the SignUpError its server code stands for, a failed call as a
     * connectivity error, each in one ValidationException.
     */
    fun validate(entity: ChangePasswordEntity): Result<ChangePasswordEntity, Exception> {
        // Errors from a previous call are dropped first, so revalidating the same entity never
        // reports stale entries.
        entity.errors.clear()
        if (entity.oldPassword.isEmpty()) entity.errors.add(SignUpError.EmptyCurrentPasswordInput)
        if (entity.newPassword.isEmpty()) entity.errors.add(SignUpError.EmptyPasswordInput)
        if (entity.confirmNewPassword.isEmpty()) entity.errors.add(SignUpError.EmptyConfirmPasswordInput)
        // The mismatch check runs only when both new fields are filled, so an empty field yields
        // just its empty-input error and not a mismatch as well.
        if (entity.newPassword.isNotEmpty() && entity.confirmNewPassword.isNotEmpty() &&
            entity.newPassword != entity.confirmNewPassword
        ) {
            entity.errors.add(SignUpError.PasswordInputsMismatch)
        }
        // Any local error stops here, so no request is sent; e.g. an empty current password alone
        // gives a one-element error set.
        if (entity.errors.isNotEmpty()) return Err(ValidationException(entity.errors.toSet()))
        val remote = validateChangePasswordRemoteAction
        try {
            val response = remote.inspireService.changePassword(remote.mapper.map(entity)).execute()
            if (response.isSuccessful) return Ok(entity)
            // The error body is read as a ValidateSignUpResponse and only its error code is used;
            // a null body is replaced by an empty string before parsing.
            val code = remote.moshi.adapter(ValidateSignUpResponse::class.java)
                .fromJson(response.errorBody()?.string() ?: "")?.error
            entity.errors.add(
                when (ChangePasswordError.values().firstOrNull { it.value == code }) {
                    ChangePasswordError.InvalidPasswordFormat -> SignUpError.InvalidPasswordFormat
                    ChangePasswordError.AccountNotFound -> SignUpError.AccountNotFound
                    ChangePasswordError.InvalidAccountCredentials -> SignUpError.InvalidAccountCredentials
                    ChangePasswordError.NewPasswordMatchesOldPassword -> SignUpError.NewPasswordMatchesCurrentPassword
                    ChangePasswordError.InvalidCurrentPassword -> SignUpError.InvalidCurrentPassword
                    else -> SignUpError.FailedChangePassword
                }
            )
        } catch (e: Exception) {
            // Any exception thrown while mapping, sending or parsing lands here, so all of them
            // are reported as a connectivity error.
            entity.errors.add(SignUpError.ConnectivityError)
        }
        // Reached only after a refused or failed request, since a successful response returns Ok
        // earlier.
        return Err(ValidationException(entity.errors.toSet()))
    }
}
