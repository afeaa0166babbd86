/*
 * Holds one shared IndexedProviderFactory built with the argument 16.
 */
package app.timer;

import app.account.coroutine.IndexedProviderFactory;

public abstract class Timing {
    public static final IndexedProviderFactory defaults = new IndexedProviderFactory(16);
}
