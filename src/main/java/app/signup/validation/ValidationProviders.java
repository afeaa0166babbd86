package app.signup.validation;

import app.account.coroutine.IndexedProviderFactory;

public abstract class ValidationProviders {
    /**
     * Index 5 builds a ResendLimiter with its resend count at 0, a new one on every get().
     */
    public static final IndexedProviderFactory resendLimiterFactory = new IndexedProviderFactory(5);

    /**
     * Index 4 builds the fetch-field-validation-configuration action, a new one on every get().
     */
    public static final IndexedProviderFactory fieldValidationConfigurationFactory = new IndexedProviderFactory(4);
}
