/*
 * Holds two shared IndexedProviderFactory constants, built with the consecutive indices 23 and 24.
 */
package app.polling;

import app.account.coroutine.IndexedProviderFactory;

public abstract class PollingKeys {
    public static final IndexedProviderFactory firstKey = new IndexedProviderFactory(23);
    public static final IndexedProviderFactory secondKey = new IndexedProviderFactory(24);
}
