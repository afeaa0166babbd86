/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the parameters of a silent token request.
 */
package com.microsoft.identity.client;

import java.util.List;

/**
 * Holds scopes, authority and account, but the client here reads only the account.
 */
public class AcquireTokenSilentParameters {
    final List<String> scopes;
    final String authority;
    final IAccount account;

    AcquireTokenSilentParameters(Builder builder) {
        scopes = builder.scopes;
        authority = builder.authority;
        account = builder.account;
    }

    public static class Builder {
        private List<String> scopes;
        private String authority;
        private IAccount account;

        public Builder withScopes(List<String> scopes) { this.scopes = scopes; return this; }
        public Builder fromAuthority(String authority) { this.authority = authority; return this; }
        public Builder forAccount(IAccount account) { this.account = account; return this; }
        public AcquireTokenSilentParameters build() { return new AcquireTokenSilentParameters(this); }
    }
}
