/*
 * Remote event carrying the SyncFailure reason a pairing attempt ended with.
 */
package app.ble

data class PairingFailedEvent(val pairingFailedError: SyncFailure) : RemoteEventBase()
