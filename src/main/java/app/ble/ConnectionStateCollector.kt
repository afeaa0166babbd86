package app.ble

import app.base.ForwardingCollector
import kotlinx.coroutines.channels.ProducerScope

class ConnectionStateCollector(
    private val manager: RemoteConnectionManager,
    private val scope: ProducerScope<Any?>,
) {
    /**
     * Forwards every emitted connection state into the producer channel until the state flow
     * completes or the scope is cancelled.
     */
    suspend fun collect() = manager.stateFlow.collect(ForwardingCollector(scope, 1))
}
