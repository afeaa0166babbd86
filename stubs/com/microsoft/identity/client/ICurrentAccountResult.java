/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the current-account lookup result.
 */
package com.microsoft.identity.client;

public interface ICurrentAccountResult {
    IAccount getCurrentAccount();
}
