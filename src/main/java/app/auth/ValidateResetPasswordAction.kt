package app.auth

import app.auth2.ForgotPasswordEntity
import app.auth2.ValidationException
import app.signup2.SignUpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import javax.inject.Inject

/**
 * Pairs a local validation step with the remote reset-password action.
 */
class ValidateResetPasswordAction @Inject constructor(
    private val validateResetPasswordLocalAction: SwitchMapPlaceholder,
    private val validateResetPasswordRemoteAction: ResetPasswordRemoteAction
) {
    /**
     * Checks both password inputs first; only when they are filled in and match is the reset sent.
     * Input errors come back together in one ValidationException.
     */
    fun execute(input: ForgotPasswordEntity): Result<Boolean, Exception> {
        input.errors.clear()
        if (input.newPassword.isEmpty()) input.errors.add(SignUpError.EmptyPasswordInput)
        if (input.confirmPassword.isEmpty()) input.errors.add(SignUpError.EmptyConfirmPasswordInput)
        if (input.newPassword.isNotEmpty() && input.confirmPassword.isNotEmpty() &&
            input.newPassword != input.confirmPassword
        ) {
            input.errors.add(SignUpError.PasswordInputsMismatch)
        }
        if (input.errors.isNotEmpty()) return Err(ValidationException(input.errors.toSet()))
        return validateResetPasswordRemoteAction.resetPassword(input)
    }
}
