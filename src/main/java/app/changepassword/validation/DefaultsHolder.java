/*
 * Exposes one static IndexedProviderFactory, created once when the class loads.
 */
package app.changepassword.validation;

import app.account.coroutine.IndexedProviderFactory;

public abstract class DefaultsHolder {
    public static final IndexedProviderFactory defaultOptions = new IndexedProviderFactory(2);
}
