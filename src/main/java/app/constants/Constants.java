/*
 * Holds two shared IndexedProviderFactory instances, built with the arguments 14 and 15.
 */
package app.constants;

import app.account.coroutine.IndexedProviderFactory;

public abstract class Constants {
    public static final IndexedProviderFactory first = new IndexedProviderFactory(14);
    public static final IndexedProviderFactory second = new IndexedProviderFactory(15);
}
