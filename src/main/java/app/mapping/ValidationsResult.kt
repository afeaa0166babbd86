package app.mapping

/**
 * Error strings the phone validation service returns, matched by name against the response's
 * error field.
 */
enum class ValidationsResult {
    EXPIRED_VALIDATION_CODE
}
