/*
 * Remote event that wraps the PairingEvent chosen for a connection status.
 */
package app.ble

data class BleConnectionStatusChangedEvent(val status: PairingEvent) : RemoteEventBase()
