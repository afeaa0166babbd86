/*
 * Reacts to creation of the single-account MSAL client by signing the current account out, with a
 * SignOutCallbackImpl built from the same callback and host. If client creation fails, the error
 * is written to the host's production logger and to Timber, and the callback receives the
 * signOutUnavailable failure.
 */
package app.auth3;

import app.norvivia.LogCategory;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import timber.log.Timber;

public final class SignOutListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    public final ResultCallback callback;
    public final MsalAuthManager host;

    public SignOutListener(ResultCallback callback, MsalAuthManager host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {

        // A null client is skipped silently, so the callback then hears nothing.
        if (application != null) {
            application.signOut(
                    new SignOutCallbackImpl(callback, host)
            );
        }
    }

    @Override
    public void onError(MsalException exception) {
        host.getProductionLogger().log("MSAL error on SingleAccountApplication#Listener.onError : " + exception, LogCategory.Errors);
        Timber.Forest.e("Could not sign out - unavailable account public client: " + exception);
        callback.onFailure(SignInError.signOutUnavailable);
    }
}
