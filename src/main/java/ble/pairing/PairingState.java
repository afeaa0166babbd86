package ble.pairing;

/** Describes the various states the pairing flow can be in. */
public enum PairingState {
  /** Neither bonding nor scanning have started. */
  IDLE,

  /** Scanning is in progress, but the device has not been found yet. */
  SCANNING,

  /** A device was found, and we are requesting confirmation via an Android dialog. */
  PENDING_BONDING_DIALOG_CONFIRMATION,

  /** Waiting for the user to confirm pairing with the pairing button. */
  PENDING_USER_PAIRING_BUTTON_CONFIRMATION,
}
