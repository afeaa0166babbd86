/*
 * Base runtime exception for API failures, whose message defaults to empty and cannot be
 * overridden.
 */
package app.network.errors

open class ApiError(final override val message: String = "") : RuntimeException(message)
