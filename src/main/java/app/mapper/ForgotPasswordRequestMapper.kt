/*
 * Builds the forgot-password request. The email and phone validation ids and the email pass
 * through unchanged, and only the new password goes through StringUtils.base64Encode.
 */
package app.mapper

import base.Mapper
import app.util.StringUtils
import app.auth2.ForgotPasswordEntity
import com.galrario.data.remote.models.user.signIn.ForgotPasswordRequest

class ForgotPasswordRequestMapper : Mapper<ForgotPasswordEntity, ForgotPasswordRequest>() {

    override fun map(from: ForgotPasswordEntity): ForgotPasswordRequest {

        return ForgotPasswordRequest(
            emailId = from.emailValidationId,
            phoneId = from.phoneValidationId,
            email = from.email,
            password = StringUtils.base64Encode(from.newPassword)
        )
    }
}
