/*
 * Callbacks through which a ConnectionManager's delegate hears of Bluetooth, connection and
 * pairing changes; an app may leave the delegate null.
 */
package com.welvetor.remoteblesdkandroid

public interface ConnectionManagerDelegate {
    public fun onBluetoothStatusChanged(status: BluetoothStatus)
    public fun onConnectionStatusChanged(status: ConnectionStatus)
    public fun onUnpairingCompleted(remote: Remote?)

    public fun onUserPairingConfirmationRequested(remote: Remote): Unit
    public fun onPairingSucceeded(remote: Remote)
    public fun onPairingFailed(remote: Remote?, error: PairingError)
    /**
     * Gets an OperationStatus, so the outcome may be a Failure carrying an OperationError.
     */
    public fun onPairingCanceled(status: OperationStatus)
    public fun onPairingLost(remote: Remote)
}
