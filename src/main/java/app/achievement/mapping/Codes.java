/*
 * Holds four shared IndexedProviderFactory constants, built with the arguments 10, 11, 12 and 13
 * when the class initializes. The abstract class declares nothing else, so it works only as a
 * static holder.
 */
package app.achievement.mapping;

import app.account.coroutine.IndexedProviderFactory;

public abstract class Codes {
    public static final IndexedProviderFactory tenCode = new IndexedProviderFactory(10);
    public static final IndexedProviderFactory elevenCode = new IndexedProviderFactory(11);
    public static final IndexedProviderFactory twelveCode = new IndexedProviderFactory(12);
    public static final IndexedProviderFactory thirteenCode = new IndexedProviderFactory(13);
}
