/*
 * Adapts MSAL's sign-out callback to ResultCallback. An error is logged to the production logger
 * and Timber, then reported as SignInError.SignOutFailed, and a completed sign-out goes to the
 * callback's onSuccess.
 */
package app.auth3

import app.norvivia.LogCategory
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import timber.log.Timber

class SignOutCallbackImpl(
    private val callback: ResultCallback,
    private val authManager: MsalAuthManager
) : ISingleAccountPublicClientApplication.SignOutCallback {
    override fun onError(exception: MsalException) {
        authManager.productionLogger.log(
            "MSAL error on SingleAccountApplication#Listener.onCreated : $exception",
            LogCategory.Errors
        )

        Timber.e("Could not sign out with exception: $exception")

        callback.onFailure(SignInError.SignOutFailed)
    }

    override fun onSignOut() {
        callback.onSuccess(AuthStateError.instance)
    }
}
