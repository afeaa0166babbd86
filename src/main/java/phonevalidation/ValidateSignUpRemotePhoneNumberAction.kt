package phonevalidation

import app.remote.AccountApi
import app.signup2.AccountDetails
import app.signup2.SignUpError

/**
 * Asks the backend to text a verification code to the entered phone number during sign-up.
 */
class ValidateSignUpRemotePhoneNumberAction(
    val nonProtectedApiService: AccountApi,
) {

    /**
     * Records problems by adding to input.errors and returns the same entity; an empty set means
     * the number was accepted. execute() blocks, so this must not run on the main thread.
     */
    fun validate(input: AccountDetails): AccountDetails {
        try {
            val response = nonProtectedApiService.validatePhone(input.phoneNumber).execute()
            if (!response.isSuccessful) {
                input.errors.add(SignUpError.FailedToValidatePhoneNumber)
            }
        } catch (e: Exception) {
            // Any thrown call is reported as a connectivity error, as in the code check.
            input.errors.add(SignUpError.ConnectivityError)
        }
        return input
    }
}
