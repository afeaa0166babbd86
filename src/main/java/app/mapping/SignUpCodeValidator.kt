/*
 * Checks a sign-up verification code and reports problems by adding SignUpError values to the
 * input's errors list instead of returning a result. Empty and too-short codes are rejected
 * locally. Otherwise, outside demo mode, the code is sent with the phone number to the account
 * API. A non-200 response's error body is parsed with Moshi and mapped to either an expired-code
 * error or a general verification error. Any exception becomes a connectivity error.
 */
package app.mapping

import app.chart.Config
import app.remote.AccountApi
import app.signup2.AccountDetails
import app.signup2.SignUpError
import com.galrario.data.remote.models.user.signUp.ValidateSignUpResponse
import com.squareup.moshi.Moshi

class SignUpCodeValidator(
    val nonProtectedApiService: AccountApi,
    val moshi: Moshi
) {

    fun validate(
        input: AccountDetails
    ) {
        when {

            input.verificationCode.isEmpty() -> {
                input.errors.add(SignUpError.EmptyCodeInput)
            }
            // Example: with codeLength 6, a 4-character code is reported as incorrect or expired
            // without any request.
            input.verificationCode.length < input.codeLength -> {
                input.errors.add(SignUpError.CodeIncorrectOrExpired)
            }
            else -> {
                try {

                    if (Config.FeatureFlags.demoMode) {
                        if (input.toString().length < 6) {
                            input.errors.add(SignUpError.EmptyCodeInput)
                        }
                    } else {
                        val call = nonProtectedApiService.updatePhoneValidation(input.phoneNumber, input.verificationCode)
                        // execute() waits for the response on the current thread; a 200 status
                        // adds no error.
                        val response = call.execute()
                        val error = response.code()

                        if (error != 200) {
                            val errorMessageAdapter = moshi.adapter(ValidateSignUpResponse::class.java)
                            // A null error body throws here and is then caught below as a
                            // connectivity error.
                            val errorMessage = errorMessageAdapter.fromJson(response.errorBody()!!.string())?.error
                            // Maps the server's error string to a known validation result, if any
                            when (ValidationsResult.values().firstOrNull { it.name == errorMessage }) {
                                ValidationsResult.EXPIRED_VALIDATION_CODE -> {
                                    input.errors.add(SignUpError.CodeHasExpired)
                                    return
                                }
                                else -> {
                                    input.errors.add(SignUpError.FailedToVerifyPhoneNumber)
                                    return
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    input.errors.add(SignUpError.ConnectivityError)
                    return
                }
            }
        }
    }
}
