package signup

/**
 * Error codes the backend returns when an emailed verification code is rejected; [code] is the
 * value of the response's error field.
 */
enum class EmailCodeErrorType(val code: String) {
    CodeExpired("EXPIRED_VALIDATION_CODE"),
    CodeIncorrect("CodeIncorrect"),
}
