/*
 * Registers a BluetoothStatusCallback before sending the current Bluetooth state once, so later
 * adapter changes reach the channel, and removes that listener when the collector closes.
 */
package app.bluetooth

import app.connection.SignalStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<SignalStatus?>.bluetoothStatusProducer(
    monitor: ConnectionStateMonitor
) {
    val listener = BluetoothStatusCallback(this)
    monitor.bleRemoteHandler.run {
        addListener(listener)
        connectionManager
    }.also {
        trySend(monitor.getBluetoothState())
    }
    awaitClose {
        monitor.run {
            bleRemoteHandler.removeListener(listener)
            bleRemoteHandler.connectionManager
        }
    }
}
