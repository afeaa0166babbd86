package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * Represents the state of the remote
 */
enum class IBRemoteState(val value: Int) {
    /** The remote does nothing. */
    IDLE(0),

    /** The remote has an active telemetry session opened. */
    TELEMETRY(1),

    /** The remote is in bonding mode. */
    PAIRING(2),

    /** The remote is in the software update process. */
    SW_UPDATE(3),

    /** The remote is in an error state. */
    ERROR(4),

    /** A generator config session is open and active. */
    GENERATOR_CONFIG_SESSION_OPEN_ACTIVE(5),

    /** A generator config session was interrupted. */
    GENERATOR_CONFIG_SESSION_INTERRUPTED(6)
}
