/*
 * Static IndexedProviderFactory built with 6, shared by every user of this field.
 */
package app.signup;

import app.account.coroutine.IndexedProviderFactory;

public abstract class ProviderPoolHolder {
    public static final IndexedProviderFactory sharedPool = new IndexedProviderFactory(6);
}
