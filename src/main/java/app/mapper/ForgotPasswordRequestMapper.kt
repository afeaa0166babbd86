package app.mapper

import app.util.StringUtils
import app.auth2.ForgotPasswordEntity
import com.galrario.data.remote.models.user.signIn.ForgotPasswordRequest

/**
 * Builds the forgot-password request; only the new password is base64 encoded, the validation ids
 * pass through.
 */
class ForgotPasswordRequestMapper : FeatureFlags<ForgotPasswordEntity, ForgotPasswordRequest>() {

    override fun map(from: ForgotPasswordEntity): ForgotPasswordRequest {

        // passwordsDoNotMatch takes the result of confirmPassword() as is, so its meaning follows
        // that method.
        return ForgotPasswordRequest(
            emailValidationId = from.emailValidationId,
            phoneValidationId = from.phoneValidationId,
            passwordsDoNotMatch = from.confirmPassword(),
            newPassword = StringUtils.base64Encode(from.newPassword)
        )
    }
}
