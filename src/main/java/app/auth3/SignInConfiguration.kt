/*
 * Pairs an MSAL raw config resource id with the scopes requested under it.
 */
package app.auth3

data class SignInConfiguration(
    val configFileId: Int,
    val scopes: List<String>,
)
