/*
 * Holds one shared IndexedProviderFactory, built with argument 25 when the class initializes.
 */
package app.serviceagreement3;

import app.account.coroutine.IndexedProviderFactory;

public abstract class SharedConstants {

    public static final IndexedProviderFactory instance = new IndexedProviderFactory(25);

}
