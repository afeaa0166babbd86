/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the public client application interface.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {
    PublicClientApplicationConfiguration getConfiguration();

    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);
        void onError(MsalException exception);
    }
}
