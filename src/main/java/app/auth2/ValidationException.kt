/*
 * Carries a set of validation errors, of any element type, as an unchecked exception.
 */
package app.auth2

class ValidationException(val errors: Set<*>) : RuntimeException()
