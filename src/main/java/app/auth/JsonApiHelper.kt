package app.auth

import app.auth2.ForgotPasswordEntity
import app.remote.AccountApi
import app.signup2.SignUpError
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

/**
 * Holds the unauthenticated AccountApi together with a Moshi instance.
 */
class JsonApiHelper @Inject constructor(
    private val nonProtectedApiService: AccountApi,
    private val moshi: Moshi
) {
    /**
     * Sends the forgot-password email to entity.email (a blocking call). On success the validation id
     * the server returns is kept in emailValidationId; otherwise the error is added to entity.errors.
     */
    fun validate(entity: ForgotPasswordEntity): ForgotPasswordEntity {
        try {
            val response = nonProtectedApiService.validateForgotPasswordEmail(entity.email).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val parsed = moshi.adapter(ValidateSignUpResponse::class.java).fromJson(body.string())
                entity.emailValidationId = parsed?.id ?: ""
            } else {
                entity.errors.add(SignUpError.ErrorSendingEmail)
            }
        } catch (e: IOException) {
            entity.errors.add(SignUpError.ConnectivityError)
        }
        return entity
    }
}
