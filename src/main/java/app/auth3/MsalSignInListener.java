/*
 * Reacts to creation of the single-account MSAL client by starting an interactive sign-in on the
 * host's current Activity. The sign-in result goes to a MsalAuthCallback that carries the host,
 * this listener, the role, the result callback, the request id and the scopes. If no Activity can
 * be reached, or client creation fails, the result callback gets a failure state and no sign-in
 * starts.
 */
package app.auth3;

import android.app.Activity;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.SignInParameters;
import com.microsoft.identity.client.exception.MsalException;

import java.util.List;

import timber.log.Timber;

public final class MsalSignInListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    public final int requestId;
    public final List scopes;

    public final MsalAuthManager host;
    public final ResultCallback callback;
    public final UserRole userRole;

    /**
     * Set to true by the constructor; nothing in this class changes it afterwards.
     */
    public boolean active;

    public MsalSignInListener(int id, List scopes, MsalAuthManager host, ResultCallback callback, UserRole userRole) {
        this.host = host;
        this.scopes = scopes;
        this.userRole = userRole;
        this.callback = callback;
        this.requestId = id;
        this.active = true;
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {

        // A null client returns at once, and no callback is told anything.
        if (application == null) return;

        // A missing context reference, or one whose referent is gone, leaves the activity null and
        // leads to the noActivity failure below.
        Activity activity = host.getContextRef() != null ?
                (Activity) (host.getContextRef().get())
                : null;

        if (activity != null) {
            SignInParameters signInParameters = SignInParameters.builder()
                    .withActivity(activity)
                    .withScopes(scopes)
                    .withCallback(
                            new MsalAuthCallback(host, this, userRole, callback, requestId, scopes)
                    )
                    .build();

            application.signIn(signInParameters);
        } else {
            Timber.Forest.e("No Activity is available to initialize MSAL sign in");
            callback.onFailure(SignInError.noActivity);
        }
    }

    @Override
    public void onError(MsalException exception) {
        Timber.Forest.e(exception);
        callback.onFailure(SignInError.clientError);
    }
}
