package app.remote

import ble.pairing.PairingResult
import ble.pairing.PairingState

/**
 * Receives a pairing session's progress: state changes, the two confirmations it asks of the user
 * (the bonding dialog, then the remote's pairing button) and the final result.
 */
interface PairingManagerListener {
    fun onPairingStateChanged(state: PairingState)

    fun onBondingDialogConfirmationRequested()

    fun onConfirmationRequested()

    fun onPairingResult(result: PairingResult)
}
