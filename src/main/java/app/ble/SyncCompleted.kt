package app.ble

/**
 * Marks a finished sync for a serial and whether the user started it.
 */
data class SyncCompleted(val ipgSerialNumber: String, val isManualSync: Boolean) :
    RemoteEvent()
