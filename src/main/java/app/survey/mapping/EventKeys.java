/*
 * Holds four shared IndexedProviderFactory constants, built with the consecutive indices 19 to 22,
 * between those used in RequestKeys and PollingKeys.
 */
package app.survey.mapping;

import app.account.coroutine.IndexedProviderFactory;

public abstract class EventKeys {
    public static final IndexedProviderFactory firstKey = new IndexedProviderFactory(19);
    public static final IndexedProviderFactory secondKey = new IndexedProviderFactory(20);
    public static final IndexedProviderFactory thirdKey = new IndexedProviderFactory(21);
    public static final IndexedProviderFactory fourthKey = new IndexedProviderFactory(22);
}
