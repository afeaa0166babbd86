/*
 * Remote event for a failed sync, with reason, serial and manual flag.
 */
package app.ble

data class SyncFailedEvent(
    val syncFailedError: RemoteHelpers,
    val ipgSerialNumber: String,
    val isManualSync: Boolean
) : RemoteEventBase()
