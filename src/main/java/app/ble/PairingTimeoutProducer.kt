/*
 * Collects a type 2 countdown through a mode 0 collector, which cancels pairing and sends a
 * Timeout failure when the countdown expires.
 */
package app.ble

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.cancellable

internal class PairingTimeoutProducer(
    private val manager: RemoteConnectionManager,
    private val receiver: ProducerScope<RemoteEventBase>
) {
    suspend fun produce() {
        RemoteConnectionManager.countdownFlow(manager, 2).cancellable().collect(PairingEventCollector(manager, receiver, 0))
    }
}
