/*
 * Remote event carrying the paired serial number, empty when the remote has none.
 */
package app.ble

data class PairingSuccessEvent(val serialNumber: String) : RemoteEventBase()
