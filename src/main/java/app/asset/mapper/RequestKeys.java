/*
 * Holds two shared IndexedProviderFactory constants, built with the fixed indices 17 and 18.
 */
package app.asset.mapper;

import app.account.coroutine.IndexedProviderFactory;

public abstract class RequestKeys {
    public static final IndexedProviderFactory retryRequest = new IndexedProviderFactory(17);
    public static final IndexedProviderFactory refreshRequest = new IndexedProviderFactory(18);
}
