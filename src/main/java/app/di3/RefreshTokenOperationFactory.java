/*
 * Holds four javax.inject providers and, on each get(), resolves all four in a fixed order and
 * passes the results straight to RefreshTokenOperation's constructor. It caches nothing itself, so
 * whether operations share the controller, connection manager, auth manager and scheduler depends
 * only on the providers handed in.
 */
package app.di3;

import app.auth3.MsalAuthManager;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.sync.scheduling.SyncScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RefreshTokenOperation from its four dependencies, in the constructor's order; each
 * get() builds a new one.
 */
public final class RefreshTokenOperationFactory implements Factory<RefreshTokenOperation> {
    private final Provider<RemoteBleController> bleRemoteHandlerProvider;
    private final Provider<RemoteConnectionManager> bleManagerProvider;
    private final Provider<MsalAuthManager> authenticatorProvider;
    private final Provider<SyncScheduler> workHandlerProvider;

    /**
     * No argument is checked here. A null provider is stored as it is and fails with a
     * NullPointerException only when get() calls it.
     */
    public RefreshTokenOperationFactory(Provider<RemoteBleController> bleRemoteHandlerProvider,
            Provider<RemoteConnectionManager> bleManagerProvider, Provider<MsalAuthManager> authenticatorProvider,
            Provider<SyncScheduler> workHandlerProvider) {
        this.bleRemoteHandlerProvider = bleRemoteHandlerProvider;
        this.bleManagerProvider = bleManagerProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.workHandlerProvider = workHandlerProvider;
    }

    @Override
    public RefreshTokenOperation get() {
        return new RefreshTokenOperation(bleRemoteHandlerProvider.get(), bleManagerProvider.get(),
                authenticatorProvider.get(), workHandlerProvider.get());
    }
}
