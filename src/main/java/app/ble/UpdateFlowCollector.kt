/*
 * Runs a one-step countdown from the manager and feeds each timer state to a pairing event
 * collector that writes into the producer scope. cancellable() checks for cancellation between
 * emissions.
 */
package app.ble

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.cancellable

class UpdateFlowCollector(
    private val manager: RemoteConnectionManager,
    private val scope: ProducerScope<RemoteEventBase>,
) {
    suspend fun collect() {
        val flow = RemoteConnectionManager.countdownFlow(manager, 1).cancellable()
        val collector = PairingEventCollector(manager, scope, 1)
        flow.collect(collector)
    }
}
