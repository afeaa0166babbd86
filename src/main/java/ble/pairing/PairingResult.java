package ble.pairing;

/** The types of pairing results possible. */
public enum PairingResult {
  /** The remote device has bonded correctly. */
  SUCCESS,

  /** The pairing process has exceeded the maximum duration to pair for. */
  TIMED_OUT,
  /** The pairing process has been canceled. */
  CANCELED,

  // Termination reasons.

  /** The user declined the OS dialog for bonding. */
  USER_DECLINED_BONDING_DIALOG,
  /** A non demo remote has been found. */
  NON_DEMO_REMOTE_FOUND,
  /** Missing Bluetooth or Location permission prevent pairing. */
  MISSING_BLUETOOTH_OR_LOCATION_PERMISSION,
  /** The Bluetooth adapter is off (or unavailable) and pairing can not occur. */
  BLUETOOTH_OFF_OR_UNAVAILABLE,
  /** An error happened while scanning. */
  SCAN_ERROR,

  /** Fallback pairing result. */
  UNKNOWN_FAILURE,
}
