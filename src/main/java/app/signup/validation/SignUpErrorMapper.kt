/*
 * Maps an email-validation error code to a ValidationException holding one SignUpError. A-C1 gives
 * EmailTaken, A-EV2 or A-PV2 gives RegistrationTimeOut, and any other code or null gives
 * GenericError.
 */
package app.signup.validation

import app.signup2.SignUpError
import app.signup2.ValidationException

abstract class SignUpErrorMapper {
    companion object {
        fun mapEmailError(errorCode: String?): ValidationException {
            return when(errorCode) {
                "A-C1" -> ValidationException(mutableSetOf(SignUpError.EmailTaken))
                "A-EV2", "A-PV2" -> ValidationException(mutableSetOf(SignUpError.RegistrationTimeOut))
                else -> ValidationException(mutableSetOf(SignUpError.GenericError))
            }
        }
    }
}
