package com.welvetor.remoteblesdkandroid

/**
 * Describes the possible error that happened when performing a possible operation
 */
public enum class OperationError {
    /**
     * Bluetooth connection to the remote is not established yet or has been lost in
     * the meanwhile
     */
    REMOTE_NOT_CONNECTED,

    /**
     * The serial number of the target device was unavailable
     */
    SERIAL_NUMBER_UNAVAILABLE,

    /**
     * The authentication failed in the server side
     */
    AUTHENTICATION_ERROR,

    /**
     * Attempted to perform a pairing-specific operation while not in a
     * pairing state
     */
    NOT_PAIRING,

    /**
     * Trying to start a sync while a sync operation is already in progress
     */
    SYNC_ALREADY_IN_PROGRESS,

    /**
     * No access token is available for the server
     */
    NO_ACCESS_TOKEN,

    /**
     * Internet connection issues - called to be prompted as soon as it no longer occurs
     * because the user went to a spot with coverage or connected to a network with internet.
     */
    NO_INTERNET_CONNECTION,

    /**
     * Security keys failed to be granted to the generator in the API ("authentication" error)
     */
    SECURITY_KEY_NOT_PROVISIONED,

    /**
     * The SDK is currently not syncing with the IPG
     */
    NO_SYNC_IN_PROGRESS,

    /**
     * A sync operation was aborted because the BLE connection is lost
     */
    BLE_DISCONNECTED,

    /**
     * Reconnecting to the device after a firmware update (DFU) timed out
     */
    DFU_RECONNECT_TIMEOUT,

    /**
     * The server is down or misbehaving
     */
    SERVER_ERROR,

    /**
     * Something was wrong with the sync operation between the remote and
     * the implant
     */
    REMOTE_ERROR,

    /**
     * The generator ping operation failed because of an unexpected error
     */
    PING_ERROR,

    /**
     * The operation is not allowed to be performed by the user calling the SDK
     */
    OPERATION_NOT_ALLOWED,

    /**
     * Someone requested the remote (patient remote or clinician remote) to program itself
     * but the remote's battery is not high enough to program it
     */
    REMOTE_LOW_BATTERY,

    /**
     * Someone asked the library to perform an operation that requires no other programming
     * operation to be ongoing at the same time (such as a quick config after getting the
     * quick plan)
     */
    REMOTE_PROGRAMMING_IN_PROGRESS,

    /**
     * Someone asked the sdk to configure a remote that is actually on last configuration
     */
    REMOTE_PROGRAMMING_NOT_REQUIRED,
    
    /**
     * The operation aborted due to some other operation started.
     */
    OPERATION_ABORTED,
    
    /**
     * The operation was dropped due to timeout.
     */
    OPERATION_TIMEOUT,

    /**
     * It has not been possible to identify the error
     */
    UNKNOWN
}

/**
 * Turns an error into a Failure status so it can be returned where any operation result is
 * expected.
 */
public fun OperationError.wrap(): OperationStatus {
    // Each call builds a new Failure; two results with the same reason are equal because Failure
    // is a data class.
    return Failure(this)
}
