/*
 * Registers a connection manager delegate that forwards events into the producer's channel. The
 * delegate is stored on the manager before it is attached, so both refer to one instance, and it
 * stays until the channel closes and RemoveListenersAction with 0 runs.
 */
package app.ble

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ManagerListenerProducer(
    private val manager: RemoteConnectionManager
) {
    suspend fun ProducerScope<RemoteEventBase>.produce() {
        manager.connectionDelegate = ConnectionManagerDelegateImpl(this, manager)
        RemoteConnectionManager.logDebug("Set connection manager listener, manager instance ${manager.connectionManager.get()}")
        manager.connectionManager.get().delegate = manager.connectionDelegate
        RemoteConnectionManager.logDebug("Set connection manager listener after >>>")

        awaitClose(RemoveListenersAction(manager, 0))
    }
}
