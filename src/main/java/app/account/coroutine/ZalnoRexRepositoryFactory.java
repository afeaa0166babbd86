/*
 * Dagger wiring for the repository: the constructor only stores the eight providers, and nothing
 * is resolved until get(), which asks every provider for a value each time it runs. Whether those
 * values are shared between repositories depends on each provider's own scoping, since this
 * factory adds no caching.
 */
package app.account.coroutine;

import app.db.ZalnoRexDao;
import app.inject.ZalnoRexLocalSource;
import app.inject.ZalnoRexRemoteSource;
import app.inject.ZalnoRexRepository;
import app.mapper.UserEntityMapper;
import app.mapper.UserModelMapper;
import app.mapper.ZalnoRexMapper;
import app.remote.InspireApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

import sync.queue.ApiSyncOperationScheduler;

/**
 * Builds a ZalnoRexRepository from its eight dependencies, in the repository's constructor order;
 * each get() builds a new one.
 */
public final class ZalnoRexRepositoryFactory implements Factory<ZalnoRexRepository> {
    /**
     * Field names follow the repository's parameter names rather than the types they hold, so
     * sharingConsentsDaoProvider supplies the ZalnoRexDao; pair fields by type when editing.
     */
    private final Provider<ZalnoRexDao> sharingConsentsDaoProvider;
    private final Provider<UserEntityMapper> toEntityMapperProvider;
    private final Provider<ZalnoRexMapper> zalnoRexResponseToDbMapperProvider;
    private final Provider<UserModelMapper> entityToDbMapperProvider;
    private final Provider<ApiSyncOperationScheduler> apiSyncOperationRepositoryProvider;
    private final Provider<InspireApi2> inspireServiceProvider;
    private final Provider<ZalnoRexLocalSource> zalnoRexLocalSourceProvider;
    private final Provider<ZalnoRexRemoteSource> zalnoRexRemoteSourceProvider;

    /**
     * Only stores the providers without calling them, so building the factory creates no
     * dependency.
     */
    public ZalnoRexRepositoryFactory(Provider<ZalnoRexDao> sharingConsentsDaoProvider,
            Provider<UserEntityMapper> toEntityMapperProvider,
            Provider<ZalnoRexMapper> zalnoRexResponseToDbMapperProvider,
            Provider<UserModelMapper> entityToDbMapperProvider,
            Provider<ApiSyncOperationScheduler> apiSyncOperationRepositoryProvider,
            Provider<InspireApi2> inspireServiceProvider,
            Provider<ZalnoRexLocalSource> zalnoRexLocalSourceProvider,
            Provider<ZalnoRexRemoteSource> zalnoRexRemoteSourceProvider) {
        this.sharingConsentsDaoProvider = sharingConsentsDaoProvider;
        this.toEntityMapperProvider = toEntityMapperProvider;
        this.zalnoRexResponseToDbMapperProvider = zalnoRexResponseToDbMapperProvider;
        this.entityToDbMapperProvider = entityToDbMapperProvider;
        this.apiSyncOperationRepositoryProvider = apiSyncOperationRepositoryProvider;
        this.inspireServiceProvider = inspireServiceProvider;
        this.zalnoRexLocalSourceProvider = zalnoRexLocalSourceProvider;
        this.zalnoRexRemoteSourceProvider = zalnoRexRemoteSourceProvider;
    }

    @Override
    public ZalnoRexRepository get() {
        // Java evaluates the arguments left to right, so the providers are resolved in the written
        // order and any side effect of one get() happens before the next; the eight types all
        // differ, so a misplaced argument fails to compile.
        return new ZalnoRexRepository(sharingConsentsDaoProvider.get(), toEntityMapperProvider.get(),
                zalnoRexResponseToDbMapperProvider.get(), entityToDbMapperProvider.get(),
                apiSyncOperationRepositoryProvider.get(), inspireServiceProvider.get(),
                zalnoRexLocalSourceProvider.get(), zalnoRexRemoteSourceProvider.get());
    }
}
