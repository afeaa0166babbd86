/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): a signed-in account.
 */
package com.microsoft.identity.client;

public interface IAccount {
    String getId();
    String getUsername();
    String getAuthority();
}
