package remote

/**
 * A remote pairing session handed to the patient connection screens; the demo remote's session is
 * ble.pairing.DemoPairingManager.
 */
interface PairingManager
