/*
 * Stand-in for MSAL (com.microsoft.identity.client, whose dependency com.microsoft.identity:common is
 * not served): the parameters of an interactive sign-in.
 */
package com.microsoft.identity.client;

import android.app.Activity;
import java.util.List;

/**
 * The builder takes only an activity, scopes and a callback, unlike MSAL's, which also takes a
 * login hint and a prompt.
 */
public class SignInParameters {
    final Activity activity;
    final List<String> scopes;
    final AuthenticationCallback callback;

    SignInParameters(Builder builder) {
        activity = builder.activity;
        scopes = builder.scopes;
        callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private List<String> scopes;
        private AuthenticationCallback callback;

        public Builder withActivity(Activity activity) { this.activity = activity; return this; }
        public Builder withScopes(List<String> scopes) { this.scopes = scopes; return this; }
        public Builder withCallback(AuthenticationCallback callback) { this.callback = callback; return this; }
        public SignInParameters build() { return new SignInParameters(this); }
    }
}
