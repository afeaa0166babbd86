/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the outcome of a token request.
 */
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();
    IAccount getAccount();
}
