package app.auth2

import app.profile2.SignUpConfigurationEntity
import app.signin.dialogs.ForgotPasswordStep
import app.signup2.SignUpError

/**
 * State of the forgot-password flow: the address, the codes typed in, the validation ids the
 * server returns for them, the new password and the step reached. Errors default to an empty set,
 * strings to empty, and the step to EnterEmail.
 */
data class ForgotPasswordEntity(
    val errors: MutableSet<SignUpError> = mutableSetOf(),
    var configurationEntity: SignUpConfigurationEntity? = null,
    var email: String = "",
    var emailCode: String = "",
    var phoneCode: String = "",
    var emailValidationId: String = "",
    var phoneValidationId: String = "",
    var newPassword: String = "",
    var confirmPassword: String = "",
    var step: ForgotPasswordStep = ForgotPasswordStep.EnterEmail
)
