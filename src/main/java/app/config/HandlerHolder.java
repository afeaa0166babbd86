/*
 * Holds one shared IndexedProviderFactory, built once at class load with argument 7.
 */
package app.config;

import app.account.coroutine.IndexedProviderFactory;

public abstract class HandlerHolder {
    public static final IndexedProviderFactory handler = new IndexedProviderFactory(7);
}
