/*
 * Static entry points for the sleep mapper providers; each field is an IndexedProviderFactory that
 * differs from the others only by the index it is built with.
 */
package app.sleep.mapper;

import app.account.coroutine.IndexedProviderFactory;

public abstract class SleepMapperProviders {
    /**
     * IndexedProviderFactory indices 26 to 28; each get() builds a new mapper.
     */
    public static final IndexedProviderFactory SLEEP_SESSION_RECORD_MAPPER = new IndexedProviderFactory(26);
    public static final IndexedProviderFactory sleepRecordToEntityMapperFactory = new IndexedProviderFactory(27);
    public static final IndexedProviderFactory sleepSessionMapperFactory = new IndexedProviderFactory(28);
}
