/*
 * Attaches a RemoteEventDelegate to the paired remote, if there is one, then suspends until the
 * channel closes and RemoveListenersAction with 1 runs.
 */
package app.ble

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PairedRemoteListener(
    private val manager: RemoteConnectionManager
) {
    suspend fun ProducerScope<RemoteEventBase>.produce() {
        manager.remoteDelegate = RemoteEventDelegate(this, manager)
        RemoteConnectionManager.logDebug("Set listener to paired remote")
        manager.connectionManager.get().pairedRemote?.delegate = manager.remoteDelegate

        awaitClose(RemoveListenersAction(manager, 1))
    }
}
