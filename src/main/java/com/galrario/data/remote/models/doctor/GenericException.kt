/*
 * Sealed base for exceptions that carry a user-facing message and an error string.
 */
package com.galrario.data.remote.models.doctor

sealed class GenericException(val userMessage: String, val error: String) : Exception()
