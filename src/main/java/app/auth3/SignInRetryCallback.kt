/*
 * Serves as the ResultCallback for the retry that MsalAuthCallback.onError sets up. Success starts
 * a new interactive sign-in with a fresh MsalSignInListener built from the stored config, scopes
 * and role. Failure passes straight to the original callback.
 */
package app.auth3

import com.microsoft.identity.client.PublicClientApplication

class SignInRetryCallback(
    private val configFileId: Int,
    private val scopes: List<String>,
    private val authManager: MsalAuthManager,
    private val callback: ResultCallback,
    private val signInType: UserRole
) : ResultCallback {

    override fun onSuccess(signInSuccess: AuthEvent) {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            authManager.context,
            configFileId, MsalSignInListener(
                configFileId,
                scopes,
                authManager,
                callback,
                signInType
            )
        )
    }

    override fun onFailure(signInFailure: AuthState) {
        callback.onFailure(signInFailure)
    }
}
