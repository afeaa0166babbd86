/*
 * Dagger factory that builds a LogoutUseCase from eleven injected providers, resolving every
 * provider afresh on each get call and casting each result to the type at its constructor
 * position.
 */
package app.di7;

import app.di2.ServiceFactory;
import app.di3.UpdateActiveRemoteTypeAction;
import app.di6.DatabaseProvidersFactory;
import app.di.switching.SleepSummaryCache;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.auth3.MsalAuthManager;
import app.notifications.NotificationScheduler;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.push.AppDependencies;
import app.sync.scheduling.SyncScheduler;

import com.galrario.data.local.GalraRioDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
    public final Provider analyticsProvider;
    public final Provider apiProvider;
    public final Provider cacheProvider;
    public final Provider clinicProvider;
    public final Provider clockProvider;
    public final Provider databaseProvider;
    public final Provider preferencesProvider;
    public final Provider profileProvider;
    public final Provider sessionProvider;
    public final Provider syncProvider;
    public final Provider tokenProvider;

    /**
     * Two dependencies arrive as concrete factory types, DatabaseProvidersFactory and
     * ServiceFactory, while the rest are plain Providers. All are stored without being resolved,
     * so nothing is created until get runs.
     */
    public RepositoryFactory(DatabaseProvidersFactory databaseProvider, Provider sessionProvider, Provider apiProvider, Provider profileProvider, Provider preferencesProvider, Provider tokenProvider, Provider syncProvider, Provider analyticsProvider, Provider cacheProvider, Provider clinicProvider, ServiceFactory clockProvider) {
        this.databaseProvider = databaseProvider;
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.profileProvider = profileProvider;
        this.preferencesProvider = preferencesProvider;
        this.tokenProvider = tokenProvider;
        this.syncProvider = syncProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.clinicProvider = clinicProvider;
        this.clockProvider = clockProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Casts are checked only at runtime, so each provider must yield the type at its slot, or
        // get throws ClassCastException. For example, databaseProvider gives GalraRioDb,
        // sessionProvider gives MiscPrefs, apiProvider gives RemoteBleController, and
        // clockProvider, the last argument, gives NotificationScheduler. A new LogoutUseCase is
        // built on every call, and any sharing of dependencies depends on the providers.
        return new LogoutUseCase((GalraRioDb) this.databaseProvider.get(), (MiscPrefs) this.sessionProvider.get(), (RemoteBleController) this.apiProvider.get(), (RemoteConnectionManager) this.profileProvider.get(), (AppDependencies) this.preferencesProvider.get(), (AuthPrefs) this.tokenProvider.get(), (UpdateActiveRemoteTypeAction) this.syncProvider.get(), (MsalAuthManager) this.analyticsProvider.get(), (SyncScheduler) this.cacheProvider.get(), (SleepSummaryCache) this.clinicProvider.get(), (NotificationScheduler) this.clockProvider.get());
    }
}
