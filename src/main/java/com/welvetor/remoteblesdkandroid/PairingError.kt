package com.welvetor.remoteblesdkandroid

/**
 * Describes the unsuccessful outcomes of pairing a Remote with app
 */
public enum class PairingError {
    /**
     * Each constant names one reason that pairing did not finish, passed to the delegate's pairing
     * failure callback.
     */
    ALREADY_PAIRED,
    ACCESS_FINE_LOCATION_NOT_GRANTED,
    BLUETOOTH_SCAN_CONNECT_NOT_GRANTED,
    BLE_DISABLED,
    SCAN_ERROR,
    NOT_PAIRED,
    MISSING_DEVICE_CERT,
    CONNECTION_FAILURE,
    CONNECTION_SETUP_FAILURE,
    AUTHENTICATION_FAILURE,
    CONFIRMATION_FAILURE,
    DEMO_REMOTE_FOUND,
    APP_UPDATE_REQUIRED,

     /**
      * Should ideally never happen or be widely used. If the pairing
      * error is not in the options, and should be a separated case,
      * we should report back to the team.
      */
    UNKNOWN
}
