package app.di7

import app.auth3.MsalAuthManager
import app.remote.AccountApi
import app.sync.scheduling.SyncScheduler
import app.ui.AppUtils
import app.ui.NetworkConnectivityHelper
import com.github.michaelbull.result.fold

/**
 * Holds the services a session needs and checks, for the splash screen, whether the signed-in
 * session still holds.
 */
class SessionDependencies(
    private val authenticator: MsalAuthManager,
    private val nonProtectedApiService: AccountApi,
    private val settingsManager: NetworkConnectivityHelper,
    private val workHandler: SyncScheduler,
) {
    /**
     * False when the session has ended: online, no token comes back silently (the sign-in's
     * refresh expired or was revoked). Offline the session is kept. A token that comes back has
     * its refresh scheduled. Blocking; off the main thread.
     */
    fun hasValidTokens(): Boolean {
        if (!settingsManager.isConnected(false)) return true
        return authenticator.acquireTokenSilently().fold(
            { token ->
                workHandler.scheduleRefreshToken(AppUtils.getTokenTimeRemaining(AppUtils.decodeJWTToken(token)))
                true
            },
            { false }
        )
    }
}
