package app.auth;

import app.prefs.AuthPrefs;

import auth.AuthPrefsHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthPrefsHolder around the AuthPrefs its provider gives; each get() builds a new one.
 */
public final class AuthPrefsHolderFactory implements Factory<AuthPrefsHolder> {
    private final Provider<AuthPrefs> authPrefsProvider;

    public AuthPrefsHolderFactory(Provider<AuthPrefs> authPrefsProvider) {
        this.authPrefsProvider = authPrefsProvider;
    }

    @Override
    public AuthPrefsHolder get() {
        return new AuthPrefsHolder(authPrefsProvider.get());
    }
}
