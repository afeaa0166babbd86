package app.ble

/**
 * Error type of the use cases built on [RemoteHelpers].
 */
sealed class BLEError {
    object Unknown : BLEError()
}
