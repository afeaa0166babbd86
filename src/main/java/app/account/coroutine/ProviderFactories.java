/*
 * Static IndexedProviderFactory instances for indexes 0, 1, 30 and 31. Calling get() on any of
 * them returns a newly constructed object.
 */
package app.account.coroutine;

public abstract class ProviderFactories {
    public static final IndexedProviderFactory firstFactory = new IndexedProviderFactory(0);
    public static final IndexedProviderFactory secondFactory = new IndexedProviderFactory(1);
    /** The account set-up screen's blank-profile builder and its field-update holder. */
    public static final IndexedProviderFactory createEmptyUserActionFactory = new IndexedProviderFactory(30);
    public static final IndexedProviderFactory updateUserProfileFieldActionFactory = new IndexedProviderFactory(31);
}
