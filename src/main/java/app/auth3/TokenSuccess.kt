/*
 * Carries the access token from a successful MSAL sign-in as an AuthEvent.
 */
package app.auth3

class TokenSuccess(
    val token: String
) : AuthEvent()
