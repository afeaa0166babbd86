/*
 * Turns the outcome of an interactive MSAL token request into ResultCallback calls. Success passes
 * the access token on in TokenSuccess, and cancellation and each error go to onFailure with an
 * auth state or SignInError. For invalid_parameter while retryFlag is active, it clears the flag
 * and recreates the single-account application through SignOutListener and SignInRetryCallback so
 * that a new sign-in can start.
 */
package app.auth3

import app.norvivia.LogCategory
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import timber.log.Timber

class MsalAuthCallback(
    private val authManager: MsalAuthManager,
    private val retryFlag: MsalSignInListener,
    private val signInType: UserRole,
    private val callback: ResultCallback,
    private val configFileId: Int,
    private val scopes: List<String>
) :
    AuthenticationCallback {

    override fun onCancel() {
        Timber.i("MSAL sign in cancelled")
        callback.onFailure(
            AuthStateSignedOut.instance
        )
    }

    /**
     * Branches are tested top to bottom, and the first match wins. With a null exception every
     * errorCode check sees null and falls to else, which logs null and reports AcquireTokenFailed.
     */
    override fun onError(exception: MsalException?) {
        authManager.productionLogger.log(
            "MSAL error on SingleAccountPublicApplication#Listener.onCreated : ${exception?.errorCode}",
            LogCategory.Errors
        )
        when {
            // Retry once by recreating the application before signing in again
            exception?.errorCode == "invalid_parameter" && retryFlag.active -> {
                // The flag is cleared before the application is recreated, so a second
                // invalid_parameter skips this branch. No later branch matches that code, so it
                // ends in else with AcquireTokenFailed.
                retryFlag.active = false
                val retryScopes = SignInRetryCallback(
                    configFileId,
                    scopes,
                    authManager,
                    callback,
                    signInType
                )
                PublicClientApplication.createSingleAccountPublicClientApplication(
                    authManager.context,
                    MsalAuthManager.getAuthConfiguration(signInType).configFileId,
                    SignOutListener(retryScopes, authManager)
                )
            }
            // Only a server_error whose message contains AADB2C90151 lands here, and any other
            // server_error falls to else.
            exception?.errorCode == "server_error" && exception?.message?.contains("AADB2C90151") == true -> {
                Timber.i("MSAL sign in failed due to too many incorrect MFA attempts")
                callback.onFailure(AuthStateRefreshing.instance)
            }
            exception?.errorCode == "device_network_not_available" -> {
                callback.onFailure(AuthStateInitial.instance)
            }
            exception?.errorCode == "access_denied" -> {
                Timber.i("MSAL sign in cancelled during the verification code step")
                callback.onFailure(AuthStateSignedOut.instance)
            }
            else -> {
                Timber.i("MSAL sign in failed during acquireToken invocation with:")
                Timber.e(exception)
                callback.onFailure(SignInError.AcquireTokenFailed)
            }
        }
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
        if (authenticationResult != null) {
            Timber.i("MSAL sign in successful: ${System.currentTimeMillis()}")
            callback.onSuccess(TokenSuccess(authenticationResult.accessToken))
        } else {
            Timber.i("MSAL sign in NOT successful - token is empty")
            callback.onFailure(SignInError.TokenEmpty)
        }
    }
}
