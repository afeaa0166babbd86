package signup

/**
 * Error codes the backend returns when a texted verification code is rejected; [code] is the
 * value of the response's error field.
 */
enum class PhoneCodeErrorType(val code: String) {
    CodeIncorrect("CodeIncorrect"),
    OtherError("OtherError"),
}
