package app.ble

import app.bluetooth.ConnectionStatusChecker
import app.connection.ConnectionIssue
import app.connection.PermissionStep
import app.connection.ResourceHolder
import app.connection.SignalStatus
import app.connection.SignalUnavailable
import app.ui.NetworkStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by the pairing confirmation timeout (mode 0), the pairing timeout (mode 1)
 * and the mapping of network status to internet connection signals (any other mode).
 */
internal class PairingEventCollector(
    private val owner: Any,
    private val context: Any,
    private val mode: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // Only the final timeout acts; per-second timer events pass through without
                // effect.
                if (value is SyncTimeoutEvent) {
                    val manager = owner as RemoteConnectionManager
                    RemoteConnectionManager.logDebug("Pairing confirmation timeout")
                    // Pairing is cancelled before the failure is reported, so listeners never see
                    // a failure while pairing is still running.
                    manager.connectionManager.get().cancelPairing()
                    (context as ProducerScope<RemoteEventBase>).trySend(PairingFailedEvent(SyncFailure.Timeout))
                }
            }
            1 -> {
                if (value is SyncTimeoutEvent) {
                    val manager = owner as RemoteConnectionManager
                    // Same order as mode 0, but the failure reason is RemoteNotFound rather than
                    // Timeout.
                    manager.connectionManager.get().cancelPairing()
                    RemoteConnectionManager.logDebug("Pairing timeout")
                    (context as ProducerScope<RemoteEventBase>).trySend(PairingFailedEvent(SyncFailure.RemoteNotFound))
                }
            }
            else -> {
                val statusChecker = context as ConnectionStatusChecker
                // In this mode the owner is the downstream collector, and every mapped signal is
                // re-emitted to it.
                val baseProducer = owner as FlowCollector<Any>
                when (value as NetworkStatus) {
                    NetworkStatus.VALIDATED -> {
                        // The account check runs only while the server is still marked
                        // unreachable. Once it succeeds, the result is cached on the checker and
                        // later VALIDATED updates skip the check.
                        if (!statusChecker.serverReachable) {
                            statusChecker.serverReachable = statusChecker.checkAccountStatus()
                        }
                        // Network availability alone is not enough: the signal is available only
                        // when the server is also reachable.
                        val signal = if (statusChecker.serverReachable) {
                            SignalStatus(PermissionStep.InternetConnection, ResourceHolder.INSTANCE)
                        } else {
                            SignalStatus(
                                PermissionStep.InternetConnection,
                                SignalUnavailable(ConnectionIssue.NoInternetServerDown)
                            )
                        }
                        baseProducer.emit(signal)
                    }
                    // CAPTIVE_PORTAL maps to a captive-portal issue.
                    NetworkStatus.CAPTIVE_PORTAL -> baseProducer.emit(
                        SignalStatus(
                            PermissionStep.InternetConnection,
                            SignalUnavailable(ConnectionIssue.NoInternetCaptivePortal)
                        )
                    )
                    // NO_SIGNAL maps to an issue that sends the user to settings.
                    NetworkStatus.NO_SIGNAL -> baseProducer.emit(
                        SignalStatus(
                            PermissionStep.InternetConnection,
                            SignalUnavailable(ConnectionIssue.NoInternetSelectSettings)
                        )
                    )
                }
            }
        }
    }
}
