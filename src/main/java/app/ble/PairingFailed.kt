package app.ble

/**
 * Sent when pairing fails, carrying the mapped failure reason.
 */
data class PairingFailed(val pairingFailedError: PairingFailedError) : RemoteEvent()
