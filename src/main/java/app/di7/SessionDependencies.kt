package app.di7

import app.auth3.MsalAuthManager
import app.remote.AccountApi
import app.sync.scheduling.SyncScheduler
import app.ui.NetworkConnectivityHelper

/**
 * Holds the services a session needs; it only keeps the references and exposes none of them.
 */
class SessionDependencies(
    private val authenticator: MsalAuthManager,
    private val nonProtectedApiService: AccountApi,
    private val settingsManager: NetworkConnectivityHelper,
    private val workHandler: SyncScheduler,
)
