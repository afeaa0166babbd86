/*
 * Exception holding an API error's user message and error, defaulting empty.
 */
package com.galrario.data.remote

class ApiErrorResponse(
    val userMessage: String = "",
    val error: String = ""
) : Exception()
