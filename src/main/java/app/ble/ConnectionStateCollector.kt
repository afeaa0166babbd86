/*
 * Forwards each event from the manager's state flow into the given producer channel, suspending on
 * every send.
 */
package app.ble

import kotlinx.coroutines.channels.ProducerScope

class ConnectionStateCollector(
    private val manager: RemoteConnectionManager,
    private val scope: ProducerScope<RemoteEventBase>,
) {
    suspend fun collect() = manager.stateFlow.collect { scope.send(it) }
}
