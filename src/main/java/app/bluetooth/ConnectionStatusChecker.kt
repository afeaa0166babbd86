/*
 * Decides whether the internet connection is usable in two stages: the platform's capability flags
 * on the active network, then, for a validated network, a server reachability result from the
 * account status task. That result is cached in serverReachable and refreshed only by checks made
 * with isAppActive false. statusUpdates reruns the check with isAppActive true on each
 * default-network callback, so it follows network changes but reuses the last server result.
 */
package app.bluetooth

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.ViewScope.connectivityManager
import app.connection.ConnectionIssue
import app.connection.PermissionStep
import app.connection.ResourceHolder
import app.connection.SignalStatus
import app.connection.SignalUnavailable
import app.inject.AccountStatusTask
import app.network.errors.HttpError
import app.ui.NetworkConnectivityHelper
import app.ui.NetworkStatus
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

internal class ConnectionStatusChecker(
    private val deviceSettings: NetworkConnectivityHelper,
    private val accountStatusTask: AccountStatusTask,
) {
    /**
     * Starts true, so until a check with isAppActive false runs, a validated network counts as
     * reaching the server.
     */
    var serverReachable = true

    // Only an HTTP error other than 403 marks the server as unreachable
    suspend fun checkAccountStatus(): Boolean =
        when (val result = accountStatusTask.fetchAccountStatus()) {
            is Ok -> true
            is Err -> (result.error as? HttpError)?.let { it.statusCode == 403 } ?: true
        }

    suspend fun checkConnectionState(isAppActive: Boolean): SignalStatus {
        val diagram = PermissionStep.InternetConnection
        // Demo mode skips the platform query and treats the network as validated.
        val networkStatus = if (FeatureFlags.demoMode) {
            NetworkStatus.VALIDATED
        } else {
            val connectivityManager = deviceSettings.context.connectivityManager()
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Validated is tested before captive portal, so a network with both flags counts as
            // validated; a null capabilities object counts as no signal.
            when {
                capabilities == null -> NetworkStatus.NO_SIGNAL
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkStatus.VALIDATED
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) -> NetworkStatus.CAPTIVE_PORTAL
                else -> NetworkStatus.NO_SIGNAL
            }
        }

        when (networkStatus) {
            NetworkStatus.CAPTIVE_PORTAL -> return SignalStatus(
                diagram,
                SignalUnavailable(ConnectionIssue.NoInternetCaptivePortal),
            )

            NetworkStatus.NO_SIGNAL -> return SignalStatus(
                diagram,
                SignalUnavailable(ConnectionIssue.NoInternetSelectSettings),
            )

            NetworkStatus.VALIDATED -> Unit
        }
        // Only inactive checks call the server; active ones reuse serverReachable as set by the
        // last such call.
        if (!isAppActive) {
            serverReachable = checkAccountStatus()
        }
        return if (serverReachable) SignalStatus(
            diagram,
            ResourceHolder.INSTANCE,
        ) else SignalStatus(diagram, SignalUnavailable(ConnectionIssue.NoInternetServerDown))
    }

    /** The internet connection state now and on every network change, until the collector stops. */
    fun statusUpdates(): Flow<SignalStatus> = callbackFlow {
        val connectivityManager = deviceSettings.context.connectivityManager()
        // The callback methods cannot suspend, so each one launches a coroutine in the producer
        // scope to run the check and send its result.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                launch { send(checkConnectionState(true)) }
            }

            override fun onLost(network: Network) {
                launch { send(checkConnectionState(true)) }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                launch { send(checkConnectionState(true)) }
            }
        }
        // The current state is sent before registering, so the collector gets a value even if no
        // callback ever fires.
        send(checkConnectionState(true))
        connectivityManager.registerDefaultNetworkCallback(callback)
        // The callback stays registered until the collector cancels or the channel closes.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
