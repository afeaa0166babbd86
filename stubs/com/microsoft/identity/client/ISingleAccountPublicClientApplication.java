/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the single-account client interface.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Lacks MSAL's interactive acquireToken and its asynchronous account and token methods.
 */
public interface ISingleAccountPublicClientApplication extends IPublicClientApplication {
    void signIn(SignInParameters parameters);
    void signOut(SignOutCallback callback);
    boolean signOut() throws MsalException, InterruptedException;
    ICurrentAccountResult getCurrentAccount() throws InterruptedException, MsalException;
    IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws InterruptedException, MsalException;

    interface SignOutCallback {
        void onSignOut();
        void onError(MsalException exception);
    }
}
