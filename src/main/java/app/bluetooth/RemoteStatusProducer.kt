/*
 * Backs remoteStatusUpdates: registers a ConnectionStatusListener, sends the current mapped remote
 * state, and removes the listener when the collector closes.
 */
package app.bluetooth

import app.connection.SignalStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<SignalStatus?>.remoteStatusProducer(
    monitor: ConnectionStateMonitor
) {
    val listener = ConnectionStatusListener(this, monitor)
    monitor.bleRemoteHandler.run {
        addListener(listener)
        connectionManager
    }.also {
        // Uses the same null rule as collectReadinessReport: no paired remote or missing Bluetooth
        // permission gives null instead of reading the connection status.
        trySend(
            if (monitor.bleRemoteHandler.remoteSdk.hasPairedRemote && monitor.getBluetoothPermissionState().available) {
                ConnectionStateMonitor.mapConnectionStatus(monitor.bleRemoteHandler.connectionManager.connectionStatus)
            } else null,
        )
    }
    awaitClose {
        monitor.run {
            bleRemoteHandler.removeListener(listener)
            bleRemoteHandler.connectionManager
        }
    }
}
