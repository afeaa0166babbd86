/*
 * Remote event for a finished sync, with serial number and manual flag.
 */
package app.ble

data class SyncCompletedEvent(val ipgSerialNumber: String, val isManualSync: Boolean) :
    RemoteEventBase()
