/*
 * Forwards each remote connection change, mapped through mapConnectionStatus, to the producer's
 * channel; trySend does not suspend, so a value the channel cannot take is dropped.
 */
package app.bluetooth

import app.ble.RemoteEventListener
import app.connection.SignalStatus
import com.welvetor.remoteblesdkandroid.ConnectionStatus
import kotlinx.coroutines.channels.ProducerScope

internal class ConnectionStatusListener(
    private val scope: ProducerScope<SignalStatus?>,
    private val monitor: ConnectionStateMonitor
) : RemoteEventListener() {
    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        scope.trySend(ConnectionStateMonitor.mapConnectionStatus(status))
    }
}
